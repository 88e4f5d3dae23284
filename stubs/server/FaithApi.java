// Stand-in for the app's PHP backend (not part of the app): c=UserFaith (phone and document verification), c=Activity (events, phone credit) and c=Index (ads, matchmaker).
package server;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import server.Api.Req;
import server.Api.User;

final class FaithApi {

	/** A mobile number as AppUtils.isValidPhone takes it. */
	static final String MOBILE = "1[3-9]\\d{9}";
	/** The Crypto key with which ActiveEnterActivity sends name, idcard and phone. */
	static final String ENTER_KEY = "YOUR_AES_KEY_16B";
	/** The matchmaker's packages (PermissionChecker feature 11). */
	static final String[] MATCHMAKER_ITEMS = { "129", "130", "131", "132", "133" };

	/** A dating event (c=Activity&a=XiangQing) with its sign-ups. */
	static final class Event {
		String id, title, location, remark;
		int mans, women;
		LocalDateTime time, signStart, signEnd;
		/** Sign-ups: uid, sex, name, idcard, phone. */
		final List<String[]> signups = new ArrayList<>();
	}

	private final Api api;
	/** Verification codes by uid + "|" + mobile. */
	private final Map<String, String> codes = new HashMap<>();
	private final Map<String, Event> events = new LinkedHashMap<>();
	/** Phone credit claimed: uid to mobile. */
	private final Map<String, String> phoneFees = new HashMap<>();
	/** Requests to the matchmaker: uid, the member to contact ("" for any), time. */
	private final List<String[]> matchmaker = new ArrayList<>();

	FaithApi(Api api) {
		this.api = api;
		LocalDateTime now = LocalDateTime.now().withNano(0);
		event("1", "春季相亲大会", now.minusDays(30), "市民广场", 50, 50, "百位单身男女，现场互动配对。", 0xF4A6B8);
		event("2", "周末户外徒步交友", now.plusDays(10), "森林公园南门", 20, 20, "轻松徒步，边走边聊，认识志同道合的TA。", 0x8FD19E);
		event("3", "单身白领烛光晚宴", now.plusDays(20), "滨江酒店二楼", 10, 10, "限额二十人，一对一轮换交谈。", 0xE8C07D);
	}

	private void event(String id, String title, LocalDateTime time, String location, int mans, int women, String remark, int rgb) {
		Event e = new Event();
		e.id = id;
		e.title = title;
		e.time = time;
		e.signStart = time.minusDays(30);
		e.signEnd = time.minusDays(2);
		e.location = location;
		e.mans = mans;
		e.women = women;
		e.remark = remark;
		api.files.put("asset/event_" + id + ".png", MsgBoxApi.png(rgb));
		api.files.put("asset/event_" + id + "_2.png", MsgBoxApi.png(rgb & 0xE0E0E0));
		events.put(id, e);
	}

	/** The answer to an action ("Controller/action"), or null for one this controller does not know. */
	Map<String, Object> route(User me, String action, Req r) {
		switch (action) {
		case "UserFaith/SendVerifyCode":
			return sendVerifyCode(me, r);
		case "UserFaith/VerifyMobile":
			return verifyMobile(me, r);
		case "UserFaith/UploadCarBase64":
			return upload(me, r, "car", "7", "车辆");
		case "UserFaith/UploadPropertyBase64":
			return upload(me, r, "property", "6", "房产");
		case "UserFaith/UploadSchoolBase64":
			return upload(me, r, "school", "8", "学历");
		case "UserFaith/UploadIdcardBase64":
			return uploadIdcard(me, r);
		case "Activity/XiangQing":
			return xiangQing(me, r);
		case "Activity/GetPhoneFee":
			return phoneFee(me, r);
		case "Index/GetAd":
			return ad(r);
		case "Index/HongLiang":
			return r.q.containsKey("uid") ? callMatchmaker(me, r) : Api.page(matchmakerPage(me, r));
		default:
			return null;
		}
	}

	/** The user object after a change, with the result (the app saves the whole answer as the user) and the unread notices. */
	Map<String, Object> withUser(User me, String info) {
		Map<String, Object> m = Api.result("1", info);
		m.putAll(api.userObject(me));
		int notices = 0;
		for (Api.Notice n : api.notices) {
			notices += n.to.equals(me.uid) && !n.read ? 1 : 0;
		}
		m.put("notices", String.valueOf(notices));
		return m;
	}

	// c=UserFaith&a=SendVerifyCode (mobile): a new 6-digit code for the user and that number.
	Map<String, Object> sendVerifyCode(User me, Req r) {
		String mobile = r.get("mobile").trim();
		if (!mobile.matches(MOBILE)) {
			return Api.result("0", "请输入正确的手机号码");
		}
		for (User u : api.users.values()) {
			if (u != me && mobile.equals(u.get("mobile_no")) && u.get("mobile_no_achieve").equals("1")) {
				return Api.result("0", "该手机号已被其他账号绑定");
			}
		}
		codes.put(me.uid + "|" + mobile, String.format("%06d", api.random.nextInt(1000000)));
		return Api.result("1", "验证码已发送");
	}

	// c=UserFaith&a=VerifyMobile (mobile, code): the right code binds the number.
	Map<String, Object> verifyMobile(User me, Req r) {
		String mobile = r.get("mobile").trim(), code = codes.get(me.uid + "|" + mobile);
		if (!mobile.matches(MOBILE)) {
			return Api.result("0", "请输入正确的手机号码");
		}
		if (code == null) {
			return Api.result("0", "请先获取验证码");
		}
		if (!code.equals(r.get("code").trim())) {
			return Api.result("0", "验证码错误，请重新输入");
		}
		codes.remove(me.uid + "|" + mobile);
		me.p.put("mobile_no", mobile);
		me.p.put("mobile_no_achieve", "1");
		api.notice(me, "3", "手机认证成功，已绑定手机" + mobile);
		return withUser(me, "手机认证成功");
	}

	static byte[] image(Req r, String field) {
		try {
			// the body is not URL-encoded, so the form decoding turned each '+' of the Base64 into a space
			return Base64.getMimeDecoder().decode(r.get(field).replace(' ', '+'));
		} catch (IllegalArgumentException e) {
			return new byte[0];
		}
	}

	/** Why a document of the kind may not be sent now ("2" under review, "1" passed), or null. */
	static String sent(User me, String kind) {
		String achieve = me.get(kind + "_achieve");
		return achieve.equals("2") ? "审核中，请勿重复提交！" : achieve.equals("1") ? "已通过认证，无需重复提交" : null;
	}

	// c=UserFaith&a=Upload{Car,Property,School}Base64 (form body upimg, upimgName): the picture is kept and goes to review.
	Map<String, Object> upload(User me, Req r, String kind, String action, String name) {
		String why = sent(me, kind);
		byte[] data = image(r, "upimg");
		if (why != null || data.length == 0) {
			return Api.result("0", why != null ? why : "请选择图片");
		}
		me.p.put(kind + "_img", api.saveFile(r, r.get("upimgName"), data));
		me.p.put(kind + "_achieve", "2");
		api.notice(me, action, name + "认证资料已提交，请等待审核");
		return withUser(me, name + "认证资料已提交，请等待审核");
	}

	// c=UserFaith&a=UploadIdcardBase64 (form body upimg1, upimgName1, upimg2, upimgName2: both sides of the card).
	Map<String, Object> uploadIdcard(User me, Req r) {
		String why = sent(me, "idcard");
		byte[] front = image(r, "upimg1"), back = image(r, "upimg2");
		if (why != null || front.length == 0 || back.length == 0) {
			return Api.result("0", why != null ? why : "请上传身份证正反面照片");
		}
		me.p.put("idcard_img1", api.saveFile(r, r.get("upimgName1"), front));
		me.p.put("idcard_img2", api.saveFile(r, r.get("upimgName2"), back));
		me.p.put("idcard_achieve", "2");
		api.notice(me, "4", "身份认证资料已提交，请等待审核");
		return withUser(me, "身份认证资料已提交，请等待审核");
	}

	Map<String, Object> xiang(Event e, Req r, boolean details) {
		String banner = MsgBoxApi.asset(r, "event_" + e.id + ".png");
		Map<String, Object> m = Api.obj("id", e.id, "title", e.title, "files", banner + "," + MsgBoxApi.asset(r, "event_" + e.id + "_2.png"));
		if (details) {
			int mans = 0;
			for (String[] s : e.signups) {
				mans += s[1].equals("1") ? 1 : 0;
			}
			LocalDateTime now = LocalDateTime.now();
			m.putAll(Api.obj("banner", banner, "activity_time", Api.TIME.format(e.time), "location", e.location, "mans",
					String.valueOf(e.mans), "women", String.valueOf(e.women), "sign_mans", String.valueOf(mans), "sign_women",
					String.valueOf(e.signups.size() - mans), "sign_stime", Api.TIME.format(e.signStart), "sign_etime",
					Api.TIME.format(e.signEnd), "remark", e.remark, "status",
					now.isAfter(e.signStart) && now.isBefore(e.signEnd) ? "1" : "0"));
		}
		return m;
	}

	// c=Activity&a=XiangQing: type 0 the events' pictures, 1 the events, 2 one event (id), 3 a sign-up (id, name, idcard, phone by Crypto).
	Map<String, Object> xiangQing(User me, Req r) {
		String type = r.get("type");
		if (type.equals("0") || type.equals("1")) {
			List<Object> list = new ArrayList<>();
			for (Event e : events.values()) {
				list.add(0, xiang(e, r, type.equals("1")));
			}
			Map<String, Object> m = Api.result("1", "");
			m.put("xiang", list);
			return m;
		}
		Event e = events.get(r.get("id"));
		if (e == null || !type.equals("2") && !type.equals("3")) {
			return Api.result("0", e == null ? "活动不存在" : "参数错误");
		}
		if (type.equals("2")) {
			Map<String, Object> m = Api.result("1", "");
			m.put("xiang", xiang(e, r, true));
			return m;
		}
		cn.cynonex.util.Crypto c = new cn.cynonex.util.Crypto(ENTER_KEY);
		String name = c.decrypt(r.get("name")).trim(), idcard = c.decrypt(r.get("idcard")).trim().toUpperCase(),
				phone = c.decrypt(r.get("phone")).trim();
		LocalDateTime now = LocalDateTime.now();
		String why = now.isBefore(e.signStart) ? "报名尚未开始" : !now.isBefore(e.signEnd) ? "报名已截止" : name.isEmpty() ? "请输入您的真实姓名"
				: !idcard.matches("\\d{17}[\\dX]") ? "身份证号格式不正确" : !phone.matches(MOBILE) ? "手机号格式不正确" : null;
		boolean man = me.get("sex").equals("1");
		int same = 0;
		for (String[] s : e.signups) {
			if (why == null && (s[0].equals(me.uid) || s[3].equals(idcard))) {
				why = "您已报名该活动，请勿重复报名";
			}
			same += s[1].equals(me.get("sex")) ? 1 : 0;
		}
		if (why == null && same >= (man ? e.mans : e.women)) {
			why = (man ? "男士" : "女士") + "名额已满";
		}
		if (why != null) {
			return Api.result("0", why);
		}
		e.signups.add(new String[] { me.uid, me.get("sex"), name, idcard, phone });
		api.notice(me, "0", "您已成功报名活动「" + e.title + "」，活动时间" + Api.TIME.format(e.time));
		return Api.result("1", "报名成功，请保持手机畅通");
	}

	// c=Activity&a=GetPhoneFee (mobile): phone credit, once for each member and each number.
	Map<String, Object> phoneFee(User me, Req r) {
		String mobile = r.get("mobile").trim();
		if (!mobile.matches(MOBILE)) {
			return Api.result("0", "请输入正确的手机号码");
		}
		if (phoneFees.containsKey(me.uid)) {
			return Api.result("0", "您已领取过话费，每个账号仅限领取一次");
		}
		if (phoneFees.containsValue(mobile)) {
			return Api.result("0", "该号码已领取过话费");
		}
		phoneFees.put(me.uid, mobile);
		return Api.result("1", "领取成功，话费将在3个工作日内充值到" + mobile);
	}

	// c=Index&a=GetAd (type=1): the next event open for sign-up, linking to the matchmaker's events page; none gives a blank ad.
	Map<String, Object> ad(Req r) {
		Map<String, Object> m = Api.result("1", "");
		m.put("ad", Api.obj("imgurl", "", "tourl", ""));
		LocalDateTime now = LocalDateTime.now();
		for (Event e : events.values()) {
			if (r.get("type").equals("1") && now.isAfter(e.signStart) && now.isBefore(e.signEnd)) {
				m.put("ad", Api.obj("imgurl", MsgBoxApi.asset(r, "event_" + e.id + ".png"), "tourl", "http://" + r.host
						+ "/index.php?c=Index&a=HongLiang&type=4&SN5c4369204=" + r.get("SN5c4369204")));
				break;
			}
		}
		return m;
	}

	boolean verified(User me) {
		return me.get("mobile_no_achieve").equals("1");
	}

	// c=Index&a=HongLiang (type=3, uid): a request that the matchmaker contact the member uid ("" for a match of her choice).
	Map<String, Object> callMatchmaker(User me, Req r) {
		String uid = r.get("uid").trim();
		User to = api.users.get(uid);
		if (!verified(me)) {
			return Api.result("0", "请先验证手机号码");
		}
		if (!uid.isEmpty() && (to == null || to == me)) {
			return Api.result("0", "用户不存在");
		}
		for (String[] q : matchmaker) {
			if (q[0].equals(me.uid) && q[1].equals(uid)) {
				return Api.result("0", "已提交过申请，请耐心等待红娘与你联系");
			}
		}
		matchmaker.add(new String[] { me.uid, uid, Api.TIME.format(LocalDateTime.now()) });
		api.notice(me, "0", "红娘已收到你的申请" + (to != null ? "，将帮你联系" + to.get("nickname") : "") + "，请耐心等待红娘与你联系");
		return Api.result("1", "红娘召唤成功");
	}

	static String esc(String s) {
		return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;").replace("'", "&#39;");
	}

	static String button(String js, String text) {
		return "<p><button onclick=\"window.wmlover." + js + "\">" + text + "</button></p>";
	}

	/**
	 * The page HongLiangActivity shows (type 1 service, 2 success stories, 3 standard application, 4
	 * events, 5 premium service); its buttons call the app's JsBridge (wmlover): invoke(0) verifies the
	 * phone first, invoke(1) sends a request, invoke(100) opens the premium page, choosepay buys a package.
	 */
	String matchmakerPage(User me, Req r) {
		String type = r.get("type"), apply = verified(me) ? "invoke(1)" : "invoke(0)";
		StringBuilder b = new StringBuilder();
		int mine = 0;
		for (String[] q : matchmaker) {
			mine += q[0].equals(me.uid) ? 1 : 0;
		}
		switch (type) {
		case "2":
			b.append("<h3>成功案例</h3><p>已有").append(matchmaker.size()).append("次红娘牵线申请。</p>")
					.append("<p>小王与小李经红娘介绍相识，半年后喜结良缘。</p>").append(button(apply, "我也要找红娘"));
			break;
		case "3":
			b.append("<h3>红娘普通申请</h3><p>你已提交").append(mine).append("次申请。</p><ul>");
			for (String[] q : matchmaker) {
				if (q[0].equals(me.uid)) {
					User to = api.users.get(q[1]);
					b.append("<li>").append(q[2]).append(" ").append(esc(to != null ? "联系" + to.get("nickname") : "红娘推荐")).append("</li>");
				}
			}
			b.append("</ul>").append(button(apply, "提交申请"));
			break;
		case "4":
			b.append("<h3>相亲活动</h3>");
			for (Event e : events.values()) {
				Map<String, Object> x = xiang(e, r, true);
				b.append("<p>").append(esc(e.title)).append("<br>时间：").append(x.get("activity_time")).append("<br>地点：")
						.append(esc(e.location)).append("<br>已报名：男士").append(x.get("sign_mans")).append("名 女士")
						.append(x.get("sign_women")).append("名</p>");
			}
			break;
		case "1":
			b.append("<h3>红娘服务</h3><p>专业红娘一对一牵线，帮你联系心仪的TA。</p>").append(button(apply, "红娘普通申请"))
					.append(button("invoke(100)", "红娘尊贵服务"));
			break;
		default:
			b.append("<h3>红娘尊贵服务</h3>");
			if (MsgBoxApi.holds(me, new java.util.HashSet<>(java.util.Arrays.asList(MATCHMAKER_ITEMS)))) {
				b.append("<p>你已开通红娘尊贵服务。</p>").append(button(apply, "召唤红娘"));
			} else {
				String[] names = { "一个月", "三个月", "半年", "一年", "终身" };
				for (int i = 0; i < MATCHMAKER_ITEMS.length; i++) {
					b.append(button("choosepay('" + MATCHMAKER_ITEMS[i] + "',1)", "开通红娘尊贵服务（" + names[i] + "）"));
				}
			}
		}
		return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
				+ "<title>红娘服务</title></head><body>" + b + "</body></html>";
	}

	/** Test hook: the verification code last sent to the user for the number, or null. */
	String verifyCode(String uid, String mobile) {
		synchronized (api) {
			return codes.get(uid + "|" + mobile);
		}
	}
}
