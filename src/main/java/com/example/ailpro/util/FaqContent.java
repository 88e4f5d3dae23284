/*
 * Supplies static help-centre text for seven topics: chat, payment, block, account, withdrawal,
 * photo and profile. Each topic has a question getter that returns a list of question strings, and
 * a tip getter that returns the answer at a given index. A topic's two lists are built in the same
 * order, so a screen can show the questions and pass the tapped index to the matching tip method.
 * Every getter rebuilds the shared static list from literals on each call before reading or
 * returning it. Tips that show a support phone number take a Context and insert the result of
 * BaseActivity.getPhoneOrDefault.
 */
package com.example.ailpro.util;

import android.content.Context;

import com.example.ailpro.activity.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class FaqContent {
	/**
	 * Scratch list shared by all getters. Each call replaces it with a fresh ArrayList, so a list
	 * returned earlier by a question getter is not changed by later calls.
	 */
	static List faqItems=new ArrayList();
	/**
	 * Returns the chat answer for an index from getChatQuestions; its three entries line up one to
	 * one with those three questions.
	 */
	public static String getChatTip(int position){
		faqItems= new ArrayList();
		faqItems.add("您好，为了营造良好的聊天氛围，泡友约会会对您的聊天信息进行审核。如果您的聊天信息有敏感词语，就会被系统" +
                "禁言（五分钟之后会自动解封）。");
		faqItems.add("您好，普通VIP会员享受以下特权：\n" +
                "1.提升曝光率：推荐列表优先展示，人群中您最明显，让对方更快找到您。\n" +
                "2.特权身份微章：空间专属微章，尊贵身份非您莫属。\n" +
                "3.泡友约会特权：查看最近访客、我的心动状态和上线提醒，精准掌握对方的动态。\n" +
                "4.高级搜索：更多精准筛选条件挑出满意泡友约会。\n" +
                "5.查看心仪对象的在线状态。\n　　 发送消息功能只有畅聊宝或购买钻石VIP服务才能用。");
		faqItems.add(" 增加异性来信的方法：\n" +
                "1.您可以主动出击，多向异性用户打招呼。\n" +
                "2.您可以完善您的资料，让异性用户更加了解您。\n" +
                "3.您可以通过诚信等级体系来提高您的诚信度。（在【我】界面的【诚信等级】可进行手机号及身份证的验证）\n" +
                "4.您可以开通VIP会员，获得更多的曝光机会。（在【我】界面即可办理VIP）");

		// ArrayList.get throws IndexOutOfBoundsException for a position below zero or at or above
		// the size (three here), and the raw list needs the String cast.
		return (String) faqItems.get(position);
	}
	/**
	 * Builds twelve payment answers in the same order as getPaymentQuestions. For example,
	 * position 4 is the failed bank-card question, and it returns the fifth answer added, the text
	 * listing several bank-card failure causes.
	 */
	public static String getPaymentTip(Context context, int position){
		faqItems= new ArrayList();
		// The phone number is fetched while the strings are built, so getPhoneOrDefault is called
		// again on every call, three times in this method.
		faqItems.add("（1）填写信息有误；\n" +
				"（2）手机网络异常；\n" +
				"（3）支付宝余额不足。\n" +
				"若以上答案，不能满足您的需求，请联系客服：" + BaseActivity.getPhoneOrDefault(context)+"（时间：9:00-20:00，周一至周五）。" +
				"我们会尽快解决您的问题。\n") ;
		faqItems.add("是的，银行卡充值卡号和身份证姓名必须一致，否则支付不会成功。");
		faqItems.add("建议最好和银行预留手机号码一致，如果忘记号码，请咨询银行修改。");
		faqItems.add("您好，我们是和正规银行合并，并且您是接到银联电话之后输入密码，我们这里不会记录您的密码信息，请您放心。");
		faqItems.add("您选择的银行卡手机支付，失败的原因可能多种：\n" +
				"（1）您的银行卡号、身份证号、姓名等信息输入有误；\n" +
				"（2）您的手机异常，未顺利完成银联支付系统的电话语音确认；\n" +
				"（3）您的银行卡暂不被支持。\n" +
				"如信息正确的情况下，尝试3次依然失败，请更换其他银行卡重试或使用微信、支付宝以及转账方式在泡友约会页面上进行充值。");
		faqItems.add("您好，具体操作如下：\n" +
				"1.选择服务购买入口：在【我】界面，选择需要的服务，进入充值界面进行支付购买；或是点击导航栏【会员服务】进入充值界面进行支付购买；\n" +
				"2.泡友约会会员服务包括：恋币充值、畅聊宝、钻石VIP会员、普通VIP、缘分宝、泡友约会特权、高级搜索、完美红娘等服务，支持银行卡、充值卡、支付宝、微信支付、汇款转账等方式充值。请根据页面提示操作。");
		faqItems.add("畅聊宝服务是泡友约会为用户提供的贴心服务。办理畅聊宝服务后，您可以在服务期间内与心仪的TA轻松快乐地畅聊。畅聊宝服务分为30天、90天、360天等套餐，您可以选择自己想要的套餐进行支付。");
		faqItems.add("您好，您可以在【我】界面中，开通【畅聊宝】即可与心仪的对象发消息。");
		faqItems.add("自动续费是泡友约会推出的主动签约服务。\n" +
				"1.自动续费办理流程：客户使用银行卡支付时，在通过语音自动回呼和成功输入支付密码后，自动续费服务就会自动办理。\n" +
				"2.自动续费的服务包括：钻石VIP、普通VIP、畅聊宝、泡友约会特权、高级搜索。\n" +
				"3.自动续费的提醒方式：站内容提醒。");
		faqItems.add("自动续费退订方法：\n" +
				"拨打客服电话：" + BaseActivity.getPhoneOrDefault(context) +"进行人工退订（时间：9:00--20:00，周一至周五）。");
		faqItems.add("您好，办理会员后，即会产生优惠效果，所以无法退订。");
		faqItems.add("请拨打我们的服务热线：" + BaseActivity.getPhoneOrDefault(context) + "（时间：9:00-20:00，周一至周五）。");
		return (String) faqItems.get(position);
	}
	/**
	 * Returns the shared list itself after refilling it; its twelve entries are the questions that
	 * getPaymentTip answers at the same index.
	 */
	public static List getPaymentQuestions(){
		faqItems= new ArrayList();
		faqItems.add("为什么我支付宝支付不成功？");
		faqItems.add("银行卡支付时，卡号和身份证需要是同一个人吗？");
		faqItems.add("手机号需要和开户时候预留的手机号码一致吗？");
		faqItems.add("银行卡支付时银行卡信息和密码是否会泄露？");
		faqItems.add("银行卡充值已经准确的填写了相关信息，还是失败了怎么办？");
		faqItems.add("如何办理泡友约会的业务呢？");
		faqItems.add("什么是畅聊宝的服务？");
		faqItems.add("收到心仪女生的回复，怎样才能给她写信？");
		faqItems.add("自动续费是什么，如何办理？");
		faqItems.add("如何退订自动续费？");
		faqItems.add("充值成为会员后能不能退订？");
		faqItems.add("关于服务充值的其他问题");
		return faqItems;
	}
	

	/**
	 * Only one answer exists, so 0 is the only valid position, matching the single question of
	 * getBlockQuestions.
	 */
	public static String getBlockTip(int position){
		faqItems= new ArrayList();
		faqItems.add("您好，进入用户【用户资料】页面，点击页面右上角，再点击【拉黑】，弹出提示框后点击确定后即可。");

		return (String) faqItems.get(position);

	}

	/**
	 * Four answers in the order of getAccountQuestions; the last one embeds the support phone
	 * number, which is why a Context is required.
	 */
	public static String getAccountTip(Context context, int position){
		faqItems = new ArrayList();
		faqItems.add("请在【我的】界面，点击【设置】，选择【用户信息】，点击【修改】，可进行设置新的登录密码。");
		faqItems.add("在【我】界面点击【设置】--【用户信息】--【修改】，输入新密码，然后点击【确定保存】，即可修改密码。");
		faqItems.add("  您好，如果您使用以前的手机号码注册泡友约会账号，那么您无法更改为现在的手机号码；如果您以前的手机号码是用于手机" +
				"认证，那么您可以在【我】界面，点击【诚信等级】，然后进入【手机认证】，输入您的新手机号，点击【免费获取验证码】，输入验证码后，" +
				"点击【提交】，即可更换为当前的手机号码。");
		faqItems.add("方法：您可以拨打泡友约会客服电话："+ BaseActivity.getPhoneOrDefault(context) +"，进行账号注销。（客服在线时间：9:00-20:00，周一至周五）");
		return (String) faqItems.get(position);
	}
	/**
	 * Three chat questions whose indexes are the positions getChatTip expects.
	 */
	public static List getChatQuestions(){
		faqItems= new ArrayList();	
		faqItems.add("为什么提示系统禁言，并且发不了消息？");
		faqItems.add("为什么办理了普通VIP会员发不了消息？");
		faqItems.add("如何增加异性来信？");
		return faqItems;							
	}


	/**
	 * Seven withdrawal answers indexed like getWithdrawQuestions. No Context is needed because
	 * none of these texts embeds the phone number.
	 */
	public static String getWithdrawTip(int position){
		faqItems= new ArrayList();
		faqItems.add("进入泡友约会—>【我的】—>【我的账户】—>【查看明细】->【提现】即可。");
		faqItems.add("最低500恋币起提。");
		faqItems.add("2个工作。");
		faqItems.add("目前没有日提现次数限制。");
		faqItems.add("建议您先查看银行收支明细，如果提现已超过了正常的资金到帐时间而银行没有收款记录，请您拨打我们的服务热线。");
		faqItems.add("我的账户【查看账户明细】即可查看恋币提现记录。");
		faqItems.add("根据我司提现手续费扣取规则，总共代扣提现恋币的35%。");
		return (String) faqItems.get(position);

	}

	/**
	 * Seven photo answers in the order of getPhotoQuestions; only index 3, the appeal question,
	 * inserts the phone number.
	 */
	public static  String getPhotoTip(Context context, int position){
		faqItems= new ArrayList();
		faqItems.add("1.您可以在【我】页面，点击【上传照片】，可进行照片上传。\n" +
				"2.上传照片支持【拍照上传】和【从本地图片上传】两种方式，通过这两种方式选择您要上传的照片上传即可。\n" +
				"3.上传之后，我们的客服人员会对您的照片进行审核，审核通过后会在【我】界面中看到照片，点击照片可大图浏览。");
		faqItems.add(" 您好，当您上传的照片过明或者过暗、只能看到头部不能看到一点肩部、头部在照片中过小以致看不清楚五官、五官被遮挡部分、戴墨镜或者抽烟的都不能作为头像，只能显示在您的相册中。");
		faqItems.add(" 您好，泡友约会是一个正规的交友网站，上传的照片都是需要审核的，审核通过后才能正常显示。" +
				"如果您的照片文明合理，五官清晰，24小时之后就会通过审核，所以请您耐心等待。");
		faqItems.add("申述方法一：\n" +
				"1.您可以在【消息】界面点击【通知】，查看照片未通过的审核消息，接着点击【查看原因】查看未通过的原因。\n" +
				"申述方法二：您也可以致电："+ BaseActivity.getPhoneOrDefault(context)+ "咨询客服（时间：9:00-20:00，周一至周五），我们会尽快解决您的问题。");
		faqItems.add("1.首先，你必须确定您是否已经成功上传照片。如果上传照片成功，看不到照片是因为您上传的照片还未通过审核。审核未通过的照片，我们会将其删除。\n" +
				"2.照片未通过审核的原因：您上传的照片是色情的，非本人，裸露，闪图，带有联系方式的，年龄不符，看不到五官，合影，侧脸都会被删除，所以建议您上传文明合理，五官清晰的个人照片。");
		faqItems.add(" 您好，请您进入【我】界面，点击您想删除的照片，再点击照片下面的【删除】即可。");
		faqItems.add("  我们现在暂时不支持彩信和邮件的上传方式，您可以在【我】界面，点击【上传照片】，选择上传方式，进行照片的上传。");

		return (String) faqItems.get(position);

	}
	/**
	 * Four account questions, paired by index with getAccountTip.
	 */
	public static List getAccountQuestions(){
		faqItems= new ArrayList();	
		faqItems.add("登录密码忘了怎么办？");
		faqItems.add("如何修改密码？");
		faqItems.add("以前注册的泡友约会手机号码不用了，能否将账号改为现在手机号？");
		faqItems.add("如何注销账号？");
		return faqItems;							
	}



	/**
	 * Ten profile answers indexed like getProfileQuestions. Index 5, the gender change, embeds the
	 * phone number, and index 9 holds the business-contact text.
	 */
	public static String  getProfileTip(Context context, int position){
		faqItems= new ArrayList();	
		faqItems.add("1.在【我】页面点击【诚信等级】。\n" +
				"2.再点击【手机认证】。\n" +
				"3.输入提交要验证的手机号码，然后再点击【获取验证码】，输入验证码后点击【提交】，即可完成手机验证。");
		faqItems.add("您好，泡友约会对个人隐私有着严格的保密措施，对方浏览空间时是看不到的，请您放心。");
		faqItems.add("您好，建议您在和对方聊天过程中向对方索要，或者将您的联系方式发送给对方。");
		faqItems.add("作为一个严肃的婚恋网站，诚信级别够高，对方就会对您更多一份信任，更容易对您敞开心扉，提升您的交友成功率。" +
				"同时，通过认证的用户将被泡友约会优先推荐，使其获得更高的关注度。星级越高的用户，将在搜索结果排名越靠前。");
		faqItems.add(" 您好，匹配度不是随机产生的，是按一定的算法计算出来的。主要是按自己与对方的资料及征友要求来计算的，如果较低说明有一方还是有些条件不适合的（但也仅供参考）。");
		faqItems.add("1.您可以联系客服修改性别。客服电话："+ BaseActivity.getPhoneOrDefault(context) +"（时间：9:00-20:00，周一至周五）。我们会尽快解决您的问题。");
		faqItems.add("您好，您可以在【发现】界面，点击右上角的铅笔图案，即可发表动态。");
		faqItems.add("您好，您可以尝试以下方法：\n" +
				"1.重启应用。\n" +
				"2.清理手机内存。");
		faqItems.add("您好，您办理VIP会员后就可查看对方是否在线。VIP会员办理流程为：在【我】界面点击【VIP会员】，选择套餐点击进入支付。购买VIP会员成功后，进入用户资料页面，即可查看对方在线状态。");

		faqItems.add("泡友约会的广告商务合作\n" +
				"QQ：1000000000\n" +
				"流量合作QQ：1000000000\n" +
				"PS：以上方式均为每日9:00--20:00");

		// Valid positions run from 0 to 9; any other value throws from ArrayList.get.
		return (String) faqItems.get(position);

	}

	/**
	 * Seven withdrawal questions whose indexes select answers in getWithdrawTip.
	 */
	public static List getWithdrawQuestions(){
		faqItems= new ArrayList();
		faqItems.add("如何申请恋币？");
		faqItems.add("恋币提现最低限额是多少？");
		faqItems.add("恋币提现申请了什么时候到账？");
		faqItems.add("恋币提现最高限额是多少？");
		faqItems.add("恋币提现成功超时没到账怎么办？");
		faqItems.add("如何查询恋币提现记录？");
		faqItems.add("恋币提现需要手续费吗？");
		return faqItems;
	}

	/**
	 * Seven photo questions, paired with getPhotoTip by index.
	 */
	public static List getPhotoQuestions(){
		faqItems= new ArrayList();	
		faqItems.add("如何上传照片？");
		faqItems.add("什么情况下照片只能显示在相册，而不能作为头像？");
		faqItems.add("我的照片显示审核中状态怎么回事？");
		faqItems.add("我的照片合格，但是没有通过审核，我要申诉。");
		faqItems.add("我怎么看不到我上传的照片了，什么情况下照片会被删除？");
		faqItems.add("如何删除已经上传的照片？");
		faqItems.add("现在还可以使用彩信或邮件上传照片吗？");
		return faqItems;							
	}
	/**
	 * One-item list; index 0 maps to the only answer in getBlockTip.
	 */
	public static List getBlockQuestions(){
		faqItems= new ArrayList();	
		faqItems.add("怎样拉黑对方？");
		return faqItems;							
	}

	/**
	 * Ten profile questions, paired by index with getProfileTip.
	 */
	public static List getProfileQuestions(){
		faqItems= new ArrayList();	
		faqItems.add("手机号码认证流程？");
		faqItems.add("我填写联系方式对方是否看的到？");
		faqItems.add("如何才能索要到对方联系方式？");
		faqItems.add("诚信等级有什么用？");
		faqItems.add("用户之间匹配度是怎么产生的？");
		faqItems.add("性别错误如何修改？");
		faqItems.add("在哪里发表动态？");
		faqItems.add("为什么我的网页无法跳转？");
		faqItems.add("如何知道对方是否在线？");
		faqItems.add("如何与泡友约会进行商务合作？");
		return faqItems;							
	}

}
