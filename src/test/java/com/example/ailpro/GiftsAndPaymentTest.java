package com.example.ailpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;

import com.example.ailpro.activity.BannerActivity;
import com.example.ailpro.activity.CarkPayActivity;
import com.example.ailpro.activity.ChoosePayStyleActivity;
import com.example.ailpro.activity.ChoosePayStyleWyActivity;
import com.example.ailpro.activity.ClbGirlActivity;
import com.example.ailpro.activity.GiftShopActivity;
import com.example.ailpro.activity.HnPhoneActivity;
import com.example.ailpro.activity.HongLiangActivity;
import com.example.ailpro.activity.Info_DetailsActivity;
import com.example.ailpro.activity.LoginActivity;
import com.example.ailpro.activity.MemberServiceActivity;
import com.example.ailpro.activity.MyGiftActivity;
import com.example.ailpro.activity.OrderDesActivity;
import com.example.ailpro.activity.PayConfigActivity;
import com.example.ailpro.activity.PayForGiftActivity;
import com.example.ailpro.activity.PayXyActivity;
import com.example.ailpro.activity.ReMenActivity;
import com.example.ailpro.activity.TestMainActivity;
import com.example.ailpro.activity.TuiJianActivity;
import com.example.ailpro.activity.VipPtActivity;
import com.example.ailpro.activity.VipZsActivity;
import com.example.ailpro.activity.WriteMsgActivity;
import com.example.ailpro.activity.YuanFbaoActivity;
import com.example.ailpro.model.UserInfo;
import com.example.ailpro.util.PermissionChecker;
import com.example.ailpro.util.PrefsUtil;
import com.example.ailpro.web.JsBridge;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Gifts, VIP and paid services, and the payment flow, which stays unpaid. */
@RunWith(RobolectricTestRunner.class)
public class GiftsAndPaymentTest {

	/** Registers a man (given coins, if any, before his next start) and reaches the main screen through the launcher. */
	static Activity mainScreen(int coins) {
		String uid = UserInfo.getInstance(AppRun.register("1")).getUid();
		if (coins > 0) {
			AppRun.server().giveCoins(uid, coins);
		}
		Activity main = AppRun.launch();
		if (main instanceof TuiJianActivity) {
			main = AppRun.tap(main, R.id.xd_current_position);
		}
		assertEquals(TestMainActivity.class, main.getClass());
		return main;
	}

	/** A tab's screen, from the Intent that the main screen gives its TabHost. */
	static Activity tab(Activity main, String tag) {
		TabHost tabs = (TabHost) main.findViewById(R.id.main_tabhost);
		return AppRun.start(shadowOf(shadowOf(tabs).getSpecByTag(tag)).getContentAsIntent());
	}

	/** Logs in through the login screen with the account the server made for the user. */
	static Activity login(String uid) {
		String[] account = AppRun.server().account(uid);
		Activity login = AppRun.start(new Intent(AppRun.application(), LoginActivity.class));
		((EditText) ((ViewGroup) login.findViewById(R.id.dropEdit)).getChildAt(0)).setText(account[0]);
		((EditText) login.findViewById(R.id.et_account)).setText(account[1]);
		return AppRun.tap(login, R.id.btn_login);
	}

	static WebView web(View v) {
		if (v instanceof WebView) {
			return (WebView) v;
		}
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
			WebView w = web(((ViewGroup) v).getChildAt(i));
			if (w != null) {
				return w;
			}
		}
		return null;
	}

	static String url(Activity screen) {
		return shadowOf(web(screen.getWindow().getDecorView())).getLastLoadedUrl();
	}

	/** The object the screen registered as the page's wmlover bridge. */
	static JsBridge bridge(Activity screen) {
		return (JsBridge) shadowOf(web(screen.getWindow().getDecorView())).getJavascriptInterface("wmlover");
	}

	/** The page at a URL, as the stand-in serves it. */
	static String page(String url) throws Exception {
		try (InputStream in = new URL(url).openStream()) {
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
	}

	/** The arguments of the first bridge call named so on the page that the screen loads. */
	static String[] button(Activity screen, String call) throws Exception {
		Matcher m = Pattern.compile("wmlover\\." + call + "\\(([^)]*)\\)").matcher(page(url(screen)));
		assertTrue(call + " on " + url(screen), m.find());
		return m.group(1).replace("'", "").split(",");
	}

	static Dialog dialog() {
		return ShadowDialog.getLatestDialog();
	}

	static List<String> texts(Activity screen, int id) {
		return AppRun.texts(screen.findViewById(id));
	}

	static int icon(Activity screen, int id) {
		return shadowOf(((ImageView) screen.findViewById(id)).getDrawable()).getCreatedFromResId();
	}

	@Test
	public void aGiftIsBoughtWithCoinsRefusedWithoutThemAndOtherwiseGoesToThePayFlow() {
		Activity me = tab(mainScreen(0), "wd");
		String uid = UserInfo.getInstance(me).getUid();
		Activity shop = AppRun.tap(me, R.id.gift);
		GridView grid = (GridView) shop.findViewById(R.id.gridview);
		assertEquals(9, grid.getAdapter().getCount());
		assertEquals(Arrays.asList("一见钟情", "￥3元", "(3恋币)", "0", "爱你到永久", "￥5元", "(5恋币)", "0"),
				AppRun.texts(grid).subList(0, 8));
		grid.performItemClick(grid.getChildAt(0), 0, 0);
		Activity buy = AppRun.follow(shop);
		assertEquals(PayForGiftActivity.class, buy.getClass());
		buy.findViewById(R.id.gift_pay_coin).performClick();
		AppRun.follow(buy);
		assertEquals("您的恋币不足，请先充值", ShadowToast.getTextOfLatestToast());
		assertFalse(buy.isFinishing());
		AppRun.server().giveCoins(uid, 10);
		buy.findViewById(R.id.gift_pay_coin).performClick();
		AppRun.follow(buy);
		assertEquals("购买成功", ShadowToast.getTextOfLatestToast());
		assertTrue(buy.isFinishing());
		assertEquals("7", AppRun.server().profile(uid, "money"));
		shop = AppRun.tap(me, R.id.gift);
		grid = (GridView) shop.findViewById(R.id.gridview);
		assertEquals("1", ((TextView) grid.getChildAt(0).findViewById(R.id.price_num)).getText().toString());
		// 爱的旅途 costs 10 coins; only 7 are left, so the user pays another way
		grid.performItemClick(grid.getChildAt(8), 8, 8);
		buy = AppRun.follow(shop);
		Activity pay = AppRun.tap(buy, R.id.gift_pay_other);
		assertEquals(ChoosePayStyleWyActivity.class, pay.getClass());
		assertTrue(url(pay), url(pay).contains("c=Payment&a=GetPayPage") && url(pay).endsWith("&item_id=11&num=1"));
		assertEquals("15", PrefsUtil.getString(pay, "paytype"));
		assertEquals("7", AppRun.server().profile(uid, "money"));
	}

	@Test
	public void giftsSentFromAProfileShowOnBothSidesAndOneGoesBackFromMyGifts() {
		String her = "10005";
		Activity main = mainScreen(20);
		String uid = UserInfo.getInstance(main).getUid();
		Intent profile = new Intent(AppRun.application(), Info_DetailsActivity.class);
		profile.putExtra("uid", her);
		Activity herProfile = AppRun.start(profile);
		for (int gift : new int[] { 0, 1 }) {
			herProfile.findViewById(R.id.layout_info_rate).performClick();
			((GridView) dialog().findViewById(R.id.gridView)).performItemClick(null, gift, gift);
			dialog().findViewById(R.id.gift_button).performClick();
			AppRun.follow(herProfile);
			assertEquals("礼物已送出", ShadowToast.getTextOfLatestToast());
		}
		assertEquals("12", AppRun.server().profile(uid, "money"));
		String herName = AppRun.server().profile(her, "nickname"), myName = AppRun.server().profile(uid, "nickname");
		Activity gifts = AppRun.start(new Intent(AppRun.application(), MyGiftActivity.class));
		assertEquals(Arrays.asList(herName, "的礼物", "爱你到永久"), texts(gifts, R.id.listview).subList(0, 3));
		assertTrue(texts(gifts, R.id.listview).containsAll(Arrays.asList("一见钟情", "赠予你，我的心，望能珍惜")));
		assertFalse(texts(gifts, R.id.mListView).contains(herName));

		AppRun.server().giveCoins(her, 5);
		int herCoins = Integer.parseInt(AppRun.server().profile(her, "money"));
		login(her);
		gifts = AppRun.start(new Intent(AppRun.application(), MyGiftActivity.class));
		List<String> received = texts(gifts, R.id.mListView);
		assertEquals(Arrays.asList(myName, "送您的礼物", "爱你到永久"), received.subList(0, 3));
		assertEquals(2, received.stream().filter(myName::equals).count());
		// she sends one back from the received list: 求交往, which she does not hold, bought with her coins
		ListView list = (ListView) gifts.findViewById(R.id.mListView);
		list.performItemClick(list.getChildAt(0), 0, 0);
		((GridView) dialog().findViewById(R.id.gridView)).performItemClick(null, 2, 2);
		assertEquals("送给TA", ((TextView) dialog().findViewById(R.id.gift_button)).getText().toString());
		dialog().findViewById(R.id.gift_button).performClick();
		AppRun.follow(gifts);
		assertEquals("礼物已送出", ShadowToast.getTextOfLatestToast());
		assertEquals(String.valueOf(herCoins - 5), AppRun.server().profile(her, "money"));
		gifts = AppRun.start(new Intent(AppRun.application(), MyGiftActivity.class));
		assertEquals(Arrays.asList(myName, "的礼物", "求交往"), texts(gifts, R.id.listview).subList(0, 3));
	}

	@Test
	public void eachProductPageTakesItsBridgeCallsIntoThePayFlow() throws Exception {
		Activity main = mainScreen(0);
		main.findViewById(R.id.menu_bt).performClick();
		ListView menu = (ListView) shadowOf(AppRun.application()).getLatestPopupWindow().getContentView().findViewById(R.id.menuListView);
		menu.performItemClick(null, 1, 1);
		Activity hub = AppRun.follow(main);
		assertEquals(MemberServiceActivity.class, hub.getClass());
		Object[][] pages = { { R.id.vippt_layout, VipPtActivity.class, "100", "41", "3" }, { R.id.vipzs_layout, VipZsActivity.class, "101", "44", "4" },
				{ R.id.writemsg_layout, WriteMsgActivity.class, "1", "14", "19" }, { R.id.email_layout, YuanFbaoActivity.class, "2", "50", "18" },
				{ null, ReMenActivity.class, "0", "78", "25" } };
		for (Object[] p : pages) {
			// the search tab's ReMenClickListener starts the promotion page with a plain Intent
			Activity page = p[0] != null ? AppRun.tap(hub, (Integer) p[0]) : AppRun.start(new Intent(AppRun.application(), ReMenActivity.class));
			assertEquals(p[1], page.getClass());
			assertTrue(url(page), url(page).contains("c=Payment&a=GetItemPage&powerID=" + p[2] + "&"));
			String[] choose = button(page, "choosepay"), confirm = button(page, "payconfig");
			assertEquals(p[3], choose[0]);
			bridge(page).choosepay(choose[0], Integer.parseInt(choose[1]));
			Activity pay = AppRun.follow(page);
			assertEquals(ChoosePayStyleWyActivity.class, pay.getClass());
			assertTrue(url(pay), url(pay).endsWith("&item_id=" + p[3] + "&num=1"));
			assertEquals(p[4], PrefsUtil.getString(pay, "paytype"));
			PrefsUtil.putString(pay, "paytype", "");
			bridge(page).payconfig(confirm[0], 1, Integer.parseInt(confirm[2]), confirm[3]);
			pay = AppRun.follow(page);
			assertEquals(PayConfigActivity.class, pay.getClass());
			assertEquals(Arrays.asList(confirm[3], confirm[2] + "元"), Arrays.asList(texts(pay, R.id.product_name).get(0), texts(pay, R.id.dd_jg).get(0)));
			// the user returns to the page the pay type names once paid: the same one for both calls
			assertEquals(p[4], PrefsUtil.getString(pay, "paytype"));
		}
	}

	@Test
	public void theMatchmakerCallsForAVerifiedPhoneAndSellsItsService() throws Exception {
		Activity main = mainScreen(0);
		String uid = UserInfo.getInstance(main).getUid(), mobile = "13698765432";
		Activity service = AppRun.tap(tab(main, "wd"), R.id.hongliang_img);
		assertTrue(url(service), url(service).contains("c=Index&a=HongLiang&") && url(service).endsWith("&type=1"));
		bridge(service).invoke(0);
		Activity phone = AppRun.follow(service);
		assertEquals(HnPhoneActivity.class, phone.getClass());
		phone.findViewById(R.id.phone_rel_send).performClick();
		assertEquals("输入手机号码", ShadowToast.getTextOfLatestToast());
		((EditText) phone.findViewById(R.id.phone_rel_phone)).setText(mobile);
		phone.findViewById(R.id.phone_rel_send).performClick();
		assertTrue(AppRun.waitFor(() -> AppRun.server().verifyCode(uid, mobile) != null, 5000));
		String code = AppRun.server().verifyCode(uid, mobile);
		((EditText) phone.findViewById(R.id.phone_rel_code)).setText(code.equals("000000") ? "111111" : "000000");
		phone.findViewById(R.id.phone_rel_verify).performClick();
		assertTrue(AppRun.waitFor(() -> AppRun.texts(dialog().getWindow().getDecorView()).contains("验证码错误，请重新输入"), 5000));
		// the screen goes on to the premium page all the same, where the service is sold
		Activity premium = AppRun.follow(phone);
		assertTrue(url(premium), url(premium).endsWith("&type=5"));
		assertEquals("0", AppRun.server().profile(uid, "mobile_no_achieve"));
		bridge(premium).choosepay("129", 1);
		Activity pay = AppRun.follow(premium);
		assertEquals(ChoosePayStyleWyActivity.class, pay.getClass());
		assertEquals("24", PrefsUtil.getString(pay, "paytype"));
		assertFalse(PermissionChecker.checkPermission(pay, 11));

		bridge(service).invoke(0);
		phone = AppRun.follow(service);
		((EditText) phone.findViewById(R.id.phone_rel_phone)).setText(mobile);
		((EditText) phone.findViewById(R.id.phone_rel_code)).setText(code);
		phone.findViewById(R.id.phone_rel_verify).performClick();
		assertTrue(AppRun.waitFor(() -> AppRun.texts(dialog().getWindow().getDecorView()).contains("红娘召唤成功"), 5000));
		premium = AppRun.follow(phone);
		assertEquals(HongLiangActivity.class, premium.getClass());
		assertEquals("1", AppRun.server().profile(uid, "mobile_no_achieve"));
		assertTrue(page(url(premium).replace("&type=5", "&type=3")).contains("你已提交1次申请"));
	}

	@Test
	public void theUnreferencedPromotionsOpenThePayFlowOrClose() {
		mainScreen(0);
		Activity banner = AppRun.start(new Intent(AppRun.application(), BannerActivity.class));
		Activity pay = AppRun.tap(banner, R.id.vip_gotoVIP);
		assertEquals(ChoosePayStyleWyActivity.class, pay.getClass());
		assertTrue(url(pay), url(pay).endsWith("&item_id=81&num=1"));
		assertEquals("4", PrefsUtil.getString(pay, "paytype"));
		banner.findViewById(R.id.main_top_close).performClick();
		assertTrue(banner.isFinishing());
		Activity girl = AppRun.start(new Intent(AppRun.application(), ClbGirlActivity.class));
		girl.findViewById(R.id.myinfo_icon_close).performClick();
		assertTrue(girl.isFinishing());
	}

	@Test
	public void thePayPageMakesOrdersThatStayUnpaid() {
		Activity main = mainScreen(0);
		String uid = UserInfo.getInstance(main).getUid();
		Activity vip = AppRun.tap(tab(main, "wd"), R.id.vippt);
		bridge(vip).choosepay("42", 1);
		Activity choose = AppRun.follow(vip);
		JsBridge page = bridge(choose);
		page.pay("2", "42", 1);
		AppRun.follow(choose);
		assertEquals("请先安装支付宝客户端再进行支付！", ShadowToast.getTextOfLatestToast());
		for (String app : new String[] { "com.eg.android.AlipayGphone", "com.tencent.mm" }) {
			PackageInfo info = new PackageInfo();
			info.packageName = app;
			shadowOf(AppRun.application().getPackageManager()).installPackage(info);
		}
		page.pay("2", "42", 1);
		assertTrue(AppRun.waitFor(() -> "订单未支付".equals(ShadowToast.getTextOfLatestToast()), 5000));
		ShadowToast.reset();
		page.pay("3", "42", 1);
		assertEquals(choose, AppRun.follow(choose));
		page.invoke(6, "42", 1, "张三", "6222020000001234", "13800000000", "110101199001011234", "1");
		Activity order = AppRun.follow(choose);
		assertEquals(OrderDesActivity.class, order.getClass());
		assertTrue(AppRun.texts(order.getWindow().getDecorView()).containsAll(Arrays.asList("普通VIP包季", "订单已提交")));
		page.transfer("42", "张三", "13800000000", "1");
		order = AppRun.follow(choose);
		assertEquals(OrderDesActivity.class, order.getClass());
		assertTrue(AppRun.texts(order.getWindow().getDecorView()).containsAll(Arrays.asList("普通VIP包季", "提交成功")));
		page.toastpayment();
		assertEquals(PayXyActivity.class, AppRun.follow(choose).getClass());
		page.resultpay(0, "");
		AppRun.idle();
		assertTrue(choose.isFinishing());
		assertEquals("0", AppRun.server().profile(uid, "money"));
	}

	@Test
	public void theConfirmScreenPaysWithTheBoundCardAndOnlyGrantItemOpensTheVipGate() {
		Activity main = mainScreen(0);
		String uid = UserInfo.getInstance(main).getUid();
		Activity me = tab(main, "wd");
		assertEquals(R.drawable.login_member, icon(me, R.id.identity_icon));
		Activity vip = AppRun.tap(me, R.id.vippt);
		bridge(vip).payconfig("41", 1, 60, "普通VIP包月");
		Activity confirm = AppRun.follow(vip);
		confirm.findViewById(R.id.a_external_account).performClick();
		AppRun.follow(confirm);
		assertEquals("请选择支付方式", ShadowToast.getTextOfLatestToast());
		Activity choose = AppRun.tap(confirm, R.id.tw_other_pay);
		bridge(choose).invoke(6, "41", 1, "张三", "6222020000005678", "13800000000", "110101199001011234", "3");
		assertEquals(OrderDesActivity.class, AppRun.follow(choose).getClass());

		me = tab(AppRun.launch(), "wd");
		assertFalse(PermissionChecker.checkPermission(me, PermissionChecker.FEATURE_100));
		vip = AppRun.tap(me, R.id.vippt);
		bridge(vip).payconfig("41", 1, 60, "普通VIP包月");
		confirm = AppRun.follow(vip);
		assertEquals(Arrays.asList("****5678", "13800000000", "张三"),
				Arrays.asList(texts(confirm, R.id.account_no).get(0), texts(confirm, R.id.account_phone).get(0), texts(confirm, R.id.account_name).get(0)));
		Activity order = AppRun.tap(confirm, R.id.a_external_account);
		assertEquals(OrderDesActivity.class, order.getClass());
		assertTrue(AppRun.texts(order.getWindow().getDecorView()).contains("订单已提交"));
		assertEquals(R.drawable.login_member, icon(tab(AppRun.launch(), "wd"), R.id.identity_icon));

		AppRun.server().grantItem(uid, "41");
		me = tab(AppRun.launch(), "wd");
		assertTrue(PermissionChecker.checkPermission(me, PermissionChecker.FEATURE_100));
		assertEquals(R.drawable.vip, icon(me, R.id.identity_icon));
	}

	@Test
	public void theNativeChooserAndCardPayStayUnpaid() {
		mainScreen(0);
		Intent intent = new Intent(AppRun.application(), ChoosePayStyleActivity.class);
		intent.putExtra("itemid", "41");
		intent.putExtra("num", "1");
		Activity chooser = AppRun.start(intent);
		// each card section opens from its header; the bank picked in it and its fields let its confirm go on to the payment
		int[][] sections = { { R.id.ll_add_bankcard_header, R.id.ll_bank_section_one, R.id.btn_oct_bind_card_one },
				{ R.id.ll_rpa_header, R.id.ll_update_px_header, R.id.btn_oct_bind_card_two },
				{ R.id.ll_jdpay_section, R.id.jdpaybody, R.id.btn_oct_bind_card_three } };
		int[][] pickers = { { R.id.tv_bank_name_one, R.id.gv_px_grid_one }, { R.id.tv_bank_name_two, R.id.gv_px_grid_two },
				{ R.id.tv_bank_name_three, R.id.gv_px_grid_three } };
		for (int i = 0; i < sections.length; i++) {
			chooser.findViewById(sections[i][0]).performClick();
			ViewGroup section = (ViewGroup) chooser.findViewById(sections[i][1]);
			assertTrue(section.isShown());
			for (int[] picker : pickers) {
				if (section.findViewById(picker[0]) != null) {
					section.findViewById(picker[0]).performClick();
					GridView banks = (GridView) section.findViewById(picker[1]);
					assertEquals(17, banks.getAdapter().getCount());
					banks.performItemClick(null, 2, 2);
					assertEquals("中国银行", ((TextView) section.findViewById(picker[0])).getText().toString());
				}
			}
			List<EditText> fields = new ArrayList<>();
			for (int j = 0; j < section.getChildCount(); j++) {
				if (section.getChildAt(j) instanceof EditText) {
					fields.add((EditText) section.getChildAt(j));
				}
			}
			// card number, phone, id number, name
			fields.get(1).setText("13800000000");
			fields.get(2).setText("110101199001011234");
			fields.get(3).setText("张三");
			View confirm = section.findViewById(sections[i][2]);
			confirm.performClick();
			assertEquals("请输入卡号", ShadowToast.getTextOfLatestToast());
			fields.get(0).setText("6222020000009999");
			confirm.performClick();
			if (i < 2) {
				// types 6 and 7 show the order, which stays unpaid
				assertEquals(OrderDesActivity.class, AppRun.follow(chooser).getClass());
			} else {
				// type 8 goes through the Payeco plugin, which the user leaves unpaid
				assertTrue(AppRun.waitFor(() -> "订单未支付".equals(ShadowToast.getTextOfLatestToast()), 5000));
			}
		}
		// after those, each prepaid card added keeps the carrier and value picked, and with one taken out the rest are paid
		EditText serial = (EditText) chooser.findViewById(R.id.et_card_serial);
		EditText password = (EditText) chooser.findViewById(R.id.et_card_password);
		ViewGroup cards = (ViewGroup) chooser.findViewById(R.id.ll_added_cards);
		for (String number : new String[] { "1001", "1002", "1003" }) {
			serial.setText(number);
			password.setText("p" + number);
			chooser.findViewById(R.id.ll_add_card).performClick();
			if (number.equals("1001")) {
				chooser.findViewById(R.id.rb_au_telecom).performClick();
				chooser.findViewById(R.id.rb_amount50).performClick();
			}
		}
		assertEquals("SZX,30,1001,p1001", cards.getChildAt(0).getTag());
		assertEquals("TELECOM,50,1003,p1003", cards.getChildAt(2).getTag());
		assertTrue(AppRun.texts(cards.getChildAt(2)).containsAll(Arrays.asList("运营商：中国电信", "卡面额：50元")));
		cards.getChildAt(1).performClick();
		assertEquals(2, cards.getChildCount());
		chooser.findViewById(R.id.btn_card_submit).performClick();
		assertEquals(OrderDesActivity.class, AppRun.follow(chooser).getClass());
		chooser.findViewById(R.id.tv_oct_agreement_link_one).performClick();
		assertEquals(PayXyActivity.class, AppRun.follow(chooser).getClass());

		Intent card = new Intent(AppRun.application(), CarkPayActivity.class);
		card.putExtra("paytype", "5");
		card.putExtra("eitemid", "41");
		card.putExtra("enums", "1");
		card.putExtra("type", "SZX");
		card.putExtra("val", "100");
		Activity cardPay = AppRun.start(card);
		((EditText) cardPay.findViewById(R.id.et_cardpassword)).setText("");
		cardPay.findViewById(R.id.right_iv).performClick();
		assertEquals("请输卡号密码", ShadowToast.getTextOfLatestToast());
		((EditText) cardPay.findViewById(R.id.et_cardnumber)).setText("12345678901234567");
		((EditText) cardPay.findViewById(R.id.et_cardpassword)).setText("1234567890");
		Activity order = AppRun.tap(cardPay, R.id.right_iv);
		assertEquals(OrderDesActivity.class, order.getClass());
		assertTrue(AppRun.texts(order.getWindow().getDecorView()).containsAll(Arrays.asList("普通VIP包月", "提交成功")));
	}
}
