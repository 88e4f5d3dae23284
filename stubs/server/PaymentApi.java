// Stand-in for the app's PHP backend (not part of the app): c=Payment (orders that stay unpaid, coins, red packets, statement, cash-out, pay password), c=Score (points) and c=UserGift (gift lists).
package server;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import server.Api.Gift;
import server.Api.Msg;
import server.Api.Req;
import server.Api.User;

final class PaymentApi {

	/**
	 * The app's Crypto keys for what it sends here: a new pay password (SetPayPassActivity,
	 * PassManagerActivity), the pay password of a red packet (HBaoActivity's PayPasswordHandler,
	 * MsgActivityHandler), the old and new ones of EditPayPassword, the transaction of PayResult.
	 */
	static final String SET_KEY = "YOUR_16_CHAR_KEY", EDIT_KEY = "PLACEHOLDER_KEY_", RESULT_KEY = "CHANGE_ME_KEY_16";
	static final String[] RED_PACKET_KEYS = { "PAY_PASSWORD_KEY", "PLACEHOLDER_KEY_" };
	/** The keys of the payer's name, phone, card and id number: the pay page's (PayStyleWyHandler) and the native chooser's. */
	static final String[] ACCOUNT_KEYS = { "YOUR_KEY_16CHARS", "REPLACE_WITH_KEY" };
	/** The pay types of a bank card (PaymentManager.payByBank): 6 and 7 by the bank's call, 8 through the Payeco plugin. */
	static final List<String> CARD_TYPES = Arrays.asList("6", "7", "8");
	/** Where an item is sold: gifts (itemNum) and chat bubbles (itemPower) for coins, coins themselves by outside payment. */
	static final int GIFT = -1, BUBBLE = -2, COIN = -3;
	/** Cash-out: GetCashActivity's minimum, and the share paid out (its default rate). */
	static final int CASH_MIN = 500;
	static final String CASH_TAX = "0.65";
	/** Points for a gift in Score/Exchange: this many for each coin of its price. */
	static final int POINTS_PER_COIN = 10;
	static final int PAGE_SIZE = 10;
	/** The most of one item bought, sent or exchanged at once. */
	static final int MAX_NUM = 999;
	/** The banks by the codes AppUtils.getBankCode gives them (Cash, CashBank, PayBank, the pay page). */
	static final String[] BANKS = ("中国工商银行,中国农业银行,中国银行,中国建设银行,平安银行,交通银行,中信银行,兴业银行,光大银行,中国民生银行,"
			+ "中国邮政储蓄银行,浦发银行,广发银行,华夏银行,农商银行,广州银行,招商银行").split(",");
	/** The points tasks of IntegralActivity and what IntegralRewardCallback adds for each: 66 once, the others once a day. */
	static final Map<String, Integer> TASKS = new LinkedHashMap<>();
	/** WeChat Pay signing: the stand-in merchant. */
	static final String WX_APPID = "wx0000000000000000", WX_PARTNER = "1900000000", WX_KEY = "standinstandinstandinstandin0000";

	/** An item the app sells, with AppUtils's name and price; days of service; the GetItemPage powerID that sells it, or GIFT/BUBBLE/COIN. */
	static final class Item {
		final String id, name;
		final int price, days, page;

		Item(String id, String name, int price, int days, int page) {
			this.id = id;
			this.name = name;
			this.price = price;
			this.days = days;
			this.page = page;
		}
	}

	static final Map<String, Item> ITEMS = new LinkedHashMap<>();
	/** The item ids util.PermissionChecker counts for each product (the powerStat groups p0, p1, ...; 10 is the trial 畅聊宝, 11 and 12 the matchmaker's). */
	static final Map<String, List<String>> GROUPS = new LinkedHashMap<>();
	/** The page titles of GetItemPage by powerID. */
	static final Map<String, String> TITLES = new HashMap<>();

	static {
		items(GIFT, "6:一见钟情:3:0,7:爱你到永久:5:0,83:求交往:5:0,8:浪漫情怀:5:0,9:你侬我侬:5:0,10:永恒的爱:8:0,12:爱的城堡:10:0,"
				+ "67:追爱雪橇:8:0,11:爱的旅途:10:0");
		items(BUBBLE, "57:聊天气泡-绿色爱情:5:0,58:聊天气泡-真爱物语:5:0,59:聊天气泡-媚眼朦胧:5:0,60:聊天气泡-求带走:5:0,61:聊天气泡-真情相拥:5:0");
		items(COIN, "1:恋币:1:0");
		items(0, "78:高级搜索包月:30:30,33:高级搜索包季:60:90,34:高级搜索包半年:90:180");
		items(1, "14:畅聊宝包月:50:30,15:畅聊宝包季:100:90,16:畅聊宝包半年:150:180,79:畅聊宝包年:220:365");
		items(2, "50:缘分宝3天:30:3,51:缘分宝7天:50:7,52:缘分宝15天:100:15,82:缘分宝30天:180:30");
		items(10, "105:畅聊宝试用1个月:50:30");
		items(11, "129:红娘牵线优先联系服务半个月:50:15,130:红娘牵线优先联系服务1个月:100:30,131:红娘牵线优先联系服务3个月:200:90,"
				+ "132:红娘牵线优先联系服务6个月:300:180,133:红娘牵线优先联系服务12个月:400:365");
		items(12, "134:高级红娘会员3个月:2399:90,135:铂金红娘会员6个月:3999:180,136:至尊红娘会员6个月:5999:180");
		items(100, "41:普通VIP包月:60:30,42:普通VIP包季:120:90,43:普通VIP包半年:200:180,80:普通VIP包年:300:365");
		items(101, "44:钻石VIP包月:100:30,45:钻石VIP包季:220:90,46:钻石VIP包半年:350:180,81:钻石VIP包年:500:365");
		group("0", "33,34,78", "高级搜索");
		group("1", "14,15,16,79,85,86,87,88,106,107,115,116,117,138,139,140,150,151,157,158,159,163,164,168", "畅聊宝");
		group("2", "50,51,52,82,97,98,103,104,124,125,126,127,128,147,148,149,155,156,165,166,167,169,170", "缘分宝");
		group("10", "105", "畅聊宝试用");
		group("11", "129,130,131,132,133", "红娘牵线");
		group("12", "134,135,136", "红娘会员");
		group("100", "41,42,43,80,89,90,91,92,108,109,110,118,119,120,141,142,143,152,153", "普通VIP");
		group("101", "44,45,46,81,93,94,95,96,111,112,113,121,122,123,137,144,145,146,154", "钻石VIP");
		TASKS.put("62", 5);
		TASKS.put("63", 5);
		TASKS.put("64", 80);
		TASKS.put("66", 50);
	}

	private static void items(int page, String table) {
		for (String row : table.split(",")) {
			String[] f = row.split(":");
			ITEMS.put(f[0], new Item(f[0], f[1], Integer.parseInt(f[2]), Integer.parseInt(f[3]), page));
		}
	}

	private static void group(String powerID, String ids, String title) {
		GROUPS.put(powerID, Arrays.asList(ids.split(",")));
		TITLES.put(powerID, title);
	}

	/** What this controller keeps for a user besides the profile: pay password, statement, points. */
	static final class Purse {
		String payPassword = "";
		/** Statement entries (Payment/PaymentList) and points entries (Score/GetScoreList), oldest first. */
		final List<Map<String, Object>> statement = new ArrayList<>(), scores = new ArrayList<>();
		/** Points task id to the day it was last claimed. */
		final Map<String, String> claimed = new HashMap<>();
		/** Service item to the day it was first seen held (the start of its term). */
		final Map<String, LocalDate> since = new HashMap<>();
	}

	/** An order for an outside payment (or a remittance); nothing marks it paid. */
	static final class Order {
		String id, uid, type, itemId, payStr;
	}

	private final Api api;
	final Map<String, Purse> purses = new HashMap<>();
	final Map<String, Order> orders = new LinkedHashMap<>();
	int lastOrder;

	PaymentApi(Api api) {
		this.api = api;
	}

	/** The answer to an action ("Controller/action"), or null for one this controller does not know. */
	Map<String, Object> route(User me, String action, Req r) {
		switch (action) {
		case "Payment/pay":
			return pay(me, r);
		case "Payment/getResult":
			return unpaid(me, r.get("transactionID"), true);
		case "Payment/PayResult":
			return unpaid(me, new cn.cynonex.util.Crypto(RESULT_KEY).decrypt(r.get("transactionID")), false);
		case "Payment/Remit":
			return remit(me, r);
		case "Payment/PayBank":
			return payBank();
		case "Payment/WeiXinSign":
			return weiXinSign(r);
		case "Payment/GetItemPage":
			return itemPage(me, r.get("powerID"));
		case "Payment/GetPayPage":
			return payPage(r);
		case "Payment/getPowerStat":
			return powerStatOf(me, r.get("powerID"));
		case "Payment/SendRedPacket":
			return sendRedPacket(me, r);
		case "Payment/HandleRedPacket":
			return handleRedPacket(me, r);
		case "Payment/PaymentList":
			return paymentList(me, r);
		case "Payment/CashBank":
			return cashBank();
		case "Payment/CashTax":
			return cashTax();
		case "Payment/Cash":
			return cash(me, r);
		case "Payment/AddPayPassword":
			return addPayPassword(me, r);
		case "Payment/EditPayPassword":
			return editPayPassword(me, r);
		case "Payment/ResetPayPassword":
			return resetPayPassword(me);
		case "Score/GetScore":
			return getScore(me, r);
		case "Score/Exchange":
			return exchange(me, r);
		case "Score/GetCan":
			return getCan(me);
		case "Score/GetScoreList":
			return getScoreList(me, r);
		case "UserGift/getGiftList":
			return giftList(me, r, true);
		case "UserGift/sendGiftList":
			return giftList(me, r, false);
		default:
			return null;
		}
	}

	/** A new user holds none of the gifts and bubbles (the gift grid and the bubble list read each of them) and has no pay password. */
	static void stock(User u) {
		for (Item it : ITEMS.values()) {
			if (it.page == GIFT) {
				u.items.put(it.id, "0");
			} else if (it.page == BUBBLE) {
				u.power.put(it.id, "0");
			}
		}
		u.p.put("pay_password", "0");
	}

	/** Test hook: gives the user n coins, with a statement entry. */
	void giveCoins(String uid, int n) {
		synchronized (api) {
			book(api.users.get(uid), "1", n, n, "恋币充值", null);
		}
	}

	Purse purse(User u) {
		return purses.computeIfAbsent(u.uid, k -> new Purse());
	}

	// c=Payment&a=pay: type 1 spends coins on a gift or a bubble; any other type makes an order that stays unpaid (a card order binds its card).
	Map<String, Object> pay(User me, Req r) {
		String type = r.get("type");
		Item item = ITEMS.get(r.get("itemID"));
		int num = number(r.get("num"), 1);
		if (item == null) {
			return Api.result("0", "商品不存在");
		}
		if (num < 1 || num > MAX_NUM && type.equals("1")) {
			return Api.result("0", "请选择购买数量");
		}
		if (type.isEmpty()) {
			return Api.result("0", "请选择支付方式");
		}
		if (CARD_TYPES.contains(type) && !bindCard(me, type, r)) {
			return Api.result("0", "请填写银行卡信息");
		}
		if (!type.equals("1")) {
			return order(me, type, item, num);
		}
		if (item.page != GIFT && item.page != BUBBLE) {
			return Api.result("0", "该服务不能用恋币购买，请选择其他支付方式");
		}
		if (item.page == BUBBLE && "1".equals(me.power.get(item.id))) {
			return Api.result("0", "您已拥有" + item.name);
		}
		if (money(me) < item.price * num) {
			return Api.result("0", "您的恋币不足，请先充值");
		}
		book(me, item.id, num, -item.price * num, item.name, null);
		if (item.page == BUBBLE) {
			me.power.put(item.id, "1");
		} else {
			me.items.put(item.id, String.valueOf(number(me.items.get(item.id), 0) + num));
		}
		return merged(me, "购买成功");
	}

	/**
	 * A card order binds the card it names (the user's pay_type and pay_account_*, which PayConfigActivity
	 * shows and pays with next time); one without a card number needs a card bound before.
	 */
	boolean bindCard(User me, String type, Req r) {
		String no = plain(r.get("account_no"));
		if (no.isEmpty()) {
			return !me.get("pay_account_no").isEmpty();
		}
		me.p.put("pay_type", type);
		me.p.put("pay_account_no", "****" + no.substring(Math.max(0, no.length() - 4)));
		me.p.put("pay_account_name", plain(r.get("account_name")));
		me.p.put("pay_account_phone", plain(r.get("account_phone")));
		me.p.put("pay_account_ID", plain(r.get("account_ID")));
		return true;
	}

	/** A field the app encrypted with one of the ACCOUNT_KEYS, in plain text ("" for none). */
	static String plain(String cipher) {
		for (String key : ACCOUNT_KEYS) {
			String v = new cn.cynonex.util.Crypto(key).decrypt(cipher);
			if (!v.isEmpty()) {
				return v;
			}
		}
		return "";
	}

	/** Makes an order and answers with its payStr (what the pay channel of its type takes) and transactionID. */
	Map<String, Object> order(User me, String type, Item item, int num) {
		Order o = newOrder(me, type, item);
		String money = String.valueOf((long) item.price * num);
		if (type.equals("2")) {
			String order = "out_trade_no=\"" + o.id + "\"&subject=\"" + item.name + "\"&total_fee=\"" + money + "\"";
			o.payStr = order + "&sign=\"" + md5(order + WX_KEY) + "\"&sign_type=\"MD5\"";
		} else if (type.equals("3")) {
			o.payStr = Api.json(weChatRequest("wx" + o.id, Long.toHexString(api.random.nextLong()),
					String.valueOf(System.currentTimeMillis() / 1000)));
		} else {
			o.payStr = "transactionID=" + o.id + "&money=" + money;
		}
		Map<String, Object> m = Api.result("1", "订单已提交");
		m.put("payStr", o.payStr);
		m.put("transactionID", o.id);
		return m;
	}

	Order newOrder(User me, String type, Item item) {
		Order o = new Order();
		o.id = LocalDateTime.now().format(java.time.format.DateTimeFormatter.ofPattern("yyyyMMddHHmmss")) + (1000 + ++lastOrder);
		o.uid = me.uid;
		o.type = type;
		o.itemId = item.id;
		o.payStr = "";
		orders.put(o.id, o);
		return o;
	}

	/**
	 * getResult and PayResult: an order is never paid here. getResult answers "0" without the
	 * "wait for sync" words, so PayResultQueryCallback reports it once (payStr is the result code it
	 * passes on); PayResult answers "0", whatever result code the app sends.
	 */
	Map<String, Object> unpaid(User me, String id, boolean query) {
		Order o = orders.get(id);
		boolean mine = o != null && o.uid.equals(me.uid);
		Map<String, Object> m = Api.result("0", mine ? "订单未支付" : "订单不存在");
		if (query) {
			m.put("payStr", "0");
			m.put("transactionID", id);
		}
		return m;
	}

	// c=Payment&a=Remit: item_id, account_phone and account_name (encrypted, ACCOUNT_KEYS); a remittance order, unpaid until the money is seen.
	Map<String, Object> remit(User me, Req r) {
		Item item = ITEMS.get(r.get("item_id"));
		if (item == null) {
			return Api.result("0", "请选择充值服务");
		}
		if (plain(r.get("account_name")).isEmpty()) {
			return Api.result("0", "请输入付款人姓名");
		}
		if (plain(r.get("account_phone")).isEmpty()) {
			return Api.result("0", "请输入手机号");
		}
		Order o = newOrder(me, "remit", item);
		Map<String, Object> m = Api.result("1", "汇款申请已提交，请按订单金额汇款，到账后开通" + item.name);
		m.put("transactionID", o.id);
		return m;
	}

	Map<String, Object> payBank() {
		StringBuilder b = new StringBuilder();
		for (int i = 0; i < BANKS.length; i++) {
			b.append(i > 0 ? "&" : "").append(i + 1).append('=').append(BANKS[i]);
		}
		Map<String, Object> m = Api.result("1", "");
		m.put("payBank", b.toString());
		return m;
	}

	// c=Payment&a=WeiXinSign: noncestr, prepayid, timestamp; sign is the whole PayReq as JSON text (WeChatPay.fillPayReq parses it).
	Map<String, Object> weiXinSign(Req r) {
		if (r.get("prepayid").isEmpty()) {
			return Api.result("0", "缺少预支付订单");
		}
		Map<String, Object> m = Api.result("1", "");
		m.put("sign", Api.json(weChatRequest(r.get("prepayid"), r.get("noncestr"), r.get("timestamp"))));
		return m;
	}

	/** A WeChat PayReq signed as WeChat Pay signs it: MD5 of the sorted parameters and the key, upper case. */
	static Map<String, Object> weChatRequest(String prepayid, String noncestr, String timestamp) {
		Map<String, Object> m = Api.obj("appid", WX_APPID, "noncestr", noncestr, "package", "Sign=WXPay", "partnerid", WX_PARTNER,
				"prepayid", prepayid, "timestamp", timestamp);
		StringBuilder b = new StringBuilder();
		for (Map.Entry<String, Object> e : m.entrySet()) {
			b.append(e.getKey()).append('=').append(e.getValue()).append('&');
		}
		m.put("sign", md5(b.append("key=").append(WX_KEY).toString()).toUpperCase());
		return m;
	}

	// c=Payment&a=GetItemPage&powerID=0|1|2|100|101: the products of one service, with buttons for the JsBridge.
	Map<String, Object> itemPage(User me, String powerID) {
		String title = TITLES.get(powerID);
		StringBuilder b = new StringBuilder();
		if (title == null) {
			b.append("<p>该服务不存在</p>");
		} else {
			List<Object> held = held(me, powerID);
			if (!held.isEmpty()) {
				b.append("<p>您的").append(title).append("截止").append(((Map<?, ?>) held.get(0)).get("endDate")).append("</p>");
			}
			for (Item it : ITEMS.values()) {
				if (String.valueOf(it.page).equals(powerID)) {
					b.append("<div><p>").append(it.name).append(' ').append(it.price).append("元</p>")
							.append(button("立即开通", "payconfig('" + it.id + "',1," + it.price + ",'" + it.name + "')"))
							.append(button("选择支付方式", "choosepay('" + it.id + "',1)")).append("</div>");
				}
			}
		}
		return page(title == null ? "购买服务" : "购买" + title + "服务", b);
	}

	// c=Payment&a=GetPayPage&item_id&num: the ways to pay for one item, with buttons for the JsBridge.
	Map<String, Object> payPage(Req r) {
		Item item = ITEMS.get(r.get("item_id"));
		int num = number(r.get("num"), 1);
		StringBuilder b = new StringBuilder();
		if (item == null || num < 1) {
			b.append("<p>商品不存在</p>").append(button("返回", "resultpay(0,'商品不存在')"));
			return page("选择支付方式", b);
		}
		String id = "'" + item.id + "'";
		StringBuilder banks = new StringBuilder("<select id=\"bank\">");
		for (int i = 0; i < BANKS.length; i++) {
			banks.append("<option value=\"").append(i + 1).append("\">").append(BANKS[i]).append("</option>");
		}
		b.append("<p>").append(item.name).append(" × ").append(num).append("：").append(item.price * num).append("元</p>")
				.append(button("支付宝支付", "pay('2'," + id + "," + num + ")"))
				.append(button("微信支付", "pay('3'," + id + "," + num + ")"))
				.append("<h3>银行卡支付</h3>").append(banks).append("</select>").append(input("name", "持卡人姓名"))
				.append(input("no", "卡号")).append(input("phone", "手机号")).append(input("idno", "身份证号"))
				.append(button("银行卡支付", "invoke(6," + id + "," + num + ",v('name'),v('no'),v('phone'),v('idno'),v('bank'))"))
				.append("<h3>汇款</h3>").append(input("hkname", "付款人姓名")).append(input("hkphone", "手机号"))
				.append(button("提交汇款信息", "transfer(" + id + ",v('hkname'),v('hkphone'),v('bank'))"))
				.append(button("支付协议", "toastpayment()")).append(button("返回", "resultpay(0,'')"));
		return page("选择支付方式", b);
	}

	static String button(String text, String call) {
		return "<button onclick=\"window.wmlover." + call + "\">" + text + "</button>";
	}

	static String input(String id, String hint) {
		return "<input id=\"" + id + "\" placeholder=\"" + hint + "\"/>";
	}

	static Map<String, Object> page(String title, StringBuilder body) {
		return Api.page("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title>"
				+ "<script>function v(i){return document.getElementById(i).value;}</script></head><body><h2>" + title + "</h2>"
				+ body + "</body></html>");
	}

	// c=Payment&a=getPowerStat&powerID: the terms of the user's items of one product.
	Map<String, Object> powerStatOf(User me, String powerID) {
		Map<String, Object> m = Api.result("1", "");
		m.put("powerStat", held(me, powerID));
		return m;
	}

	/** The user object's powerStat: the terms held of each product, by "p" + powerID. */
	Map<String, Object> powerStat(User u) {
		Map<String, Object> m = new LinkedHashMap<>();
		for (String powerID : GROUPS.keySet()) {
			m.put("p" + powerID, held(u, powerID));
		}
		return m;
	}

	/** {serviceDay (days left), endDate} for each item of the product that the user holds; a term starts when first seen held. */
	List<Object> held(User u, String powerID) {
		List<Object> list = new ArrayList<>();
		LocalDate today = LocalDate.now();
		for (String id : GROUPS.getOrDefault(powerID, new ArrayList<>())) {
			if ("1".equals(u.power.get(id))) {
				LocalDate end = purse(u).since.computeIfAbsent(id, k -> today).plusDays(ITEMS.containsKey(id) ? ITEMS.get(id).days : 30);
				list.add(Api.obj("serviceDay", String.valueOf(Math.max(0, ChronoUnit.DAYS.between(today, end))), "endDate", end.toString()));
			}
		}
		return list;
	}

	// c=Payment&a=SendRedPacket: toUid, money, content, payPassword (encrypted); coins leave the sender, a type 4 message goes to the chat.
	Map<String, Object> sendRedPacket(User me, Req r) {
		User to = api.users.get(r.get("toUid"));
		int coins = number(r.get("money"), 0);
		if (to == null || to == me) {
			return Api.result("0", to == null ? "用户不存在" : "不能给自己发红包");
		}
		if (coins < 1) {
			return Api.result("0", "请输入红包金额");
		}
		String password = purse(me).payPassword;
		if (password.isEmpty()) {
			return Api.result("0", "请先设置支付密码");
		}
		boolean right = false;
		for (String key : RED_PACKET_KEYS) {
			right |= Api.cipher(key, password).equals(r.get("payPassword"));
		}
		if (!right) {
			return Api.result("0", "支付密码错误");
		}
		if (money(me) < coins) {
			return Api.result("0", "您的恋币不足，请先充值");
		}
		book(me, "47", 1, -coins, "送红包", to);
		api.message(me, to, "4", r.get("content"));
		Msg x = api.msgs.get(api.msgs.size() - 1);
		x.coin = String.valueOf(coins);
		x.status = "0";
		return merged(me, "红包已发出");
	}

	// c=Payment&a=HandleRedPacket: msgid, content (a thank-you that goes to the chat), handle=get; the receiver takes the coins once.
	Map<String, Object> handleRedPacket(User me, Req r) {
		if (!r.get("handle").equals("get")) {
			return Api.result("0", "未知的操作");
		}
		Msg packet = null;
		for (Msg x : api.msgs) {
			if (x.id.equals(r.get("msgid")) && x.type.equals("4")) {
				packet = x;
			}
		}
		if (packet == null) {
			return Api.result("0", "红包不存在");
		}
		if (!packet.to.equals(me.uid)) {
			return Api.result("0", packet.from.equals(me.uid) ? "不能领取自己的红包" : "不能领取别人的红包");
		}
		if (!packet.status.equals("0")) {
			return Api.result("0", "红包已经领取过了");
		}
		packet.status = "1";
		User from = api.users.get(packet.from);
		book(me, "48", 1, number(packet.coin, 0), "领取红包", from);
		if (!r.get("content").isEmpty()) {
			api.message(me, from, "1", r.get("content"));
		}
		return merged(me, "领取成功，" + packet.coin + "恋币已存入您的账户");
	}

	// c=Payment&a=PaymentList&page: the statement, newest first, as data[] and as the legacy paymentList[].
	Map<String, Object> paymentList(User me, Req r) {
		Purse purse = purse(me);
		List<Object> page = newestFirst(purse.statement, number(r.get("page"), 0), PAGE_SIZE);
		int month = 0;
		String thisMonth = LocalDate.now().toString().substring(0, 7);
		for (Map<String, Object> e : purse.scores) {
			int points = number((String) e.get("score"), 0);
			month += ((String) e.get("create_time")).startsWith(thisMonth) && points > 0 ? points : 0;
		}
		Map<String, Object> m = Api.result("1", page.isEmpty() ? "没有更多记录了" : "");
		m.put("jifen_month", String.valueOf(month));
		m.put("data", page);
		m.put("paymentList", page);
		return m;
	}

	// c=Payment&a=CashBank: the banks, as a JSON array in message and as the legacy cashBank{"1":name,...}.
	Map<String, Object> cashBank() {
		Map<String, Object> byCode = new LinkedHashMap<>();
		for (int i = 0; i < BANKS.length; i++) {
			byCode.put(String.valueOf(i + 1), BANKS[i]);
		}
		Map<String, Object> m = Api.both("1", "");
		m.put("message", new ArrayList<Object>(Arrays.asList(BANKS)));
		m.put("cashBank", byCode);
		return m;
	}

	Map<String, Object> cashTax() {
		Map<String, Object> m = Api.both("1", CASH_TAX);
		m.put("cashTax", CASH_TAX);
		return m;
	}

	// c=Payment&a=Cash: price (coins), account_bank (a bank code), account_name/no/phone (encrypted), account_area.
	Map<String, Object> cash(User me, Req r) {
		int coins = number(r.get("price"), 0);
		int bank = number(r.get("account_bank"), 0);
		if (coins < CASH_MIN) {
			return Api.result("0", "提现恋币不能少于" + CASH_MIN);
		}
		if (money(me) < coins) {
			return Api.result("0", "您的恋币不足" + coins);
		}
		if (bank < 1 || bank > BANKS.length) {
			return Api.result("0", "请选择银行");
		}
		book(me, "55", 1, -coins, "提现", null);
		return Api.result("1", "提现申请已提交，" + String.format("%.2f", coins * Double.parseDouble(CASH_TAX)) + "元将转入您的"
				+ BANKS[bank - 1] + "账户");
	}

	// c=Payment&a=AddPayPassword: payPassword (encrypted); needs a verified phone (the callers then open the verification screens).
	Map<String, Object> addPayPassword(User me, Req r) {
		String password = new cn.cynonex.util.Crypto(SET_KEY).decrypt(r.get("payPassword"));
		if (!me.get("mobile_no_achieve").equals("1")) {
			return Api.result("0", "请先绑定手机号码");
		}
		if (password.isEmpty()) {
			return Api.result("0", "请输入支付密码");
		}
		if (!purse(me).payPassword.isEmpty()) {
			return Api.result("0", "支付密码已设置，请修改支付密码");
		}
		purse(me).payPassword = password;
		me.p.put("pay_password", "1");
		return Api.result("1", "支付密码设置成功");
	}

	// c=Payment&a=EditPayPassword: old, new (encrypted).
	Map<String, Object> editPayPassword(User me, Req r) {
		cn.cynonex.util.Crypto crypto = new cn.cynonex.util.Crypto(EDIT_KEY);
		String old = crypto.decrypt(r.get("old")), password = crypto.decrypt(r.get("new"));
		if (purse(me).payPassword.isEmpty()) {
			return Api.result("0", "请先设置支付密码");
		}
		if (!old.equals(purse(me).payPassword)) {
			return Api.result("0", "原支付密码错误");
		}
		if (password.isEmpty()) {
			return Api.result("0", "请输入新密码");
		}
		purse(me).payPassword = password;
		return Api.result("1", "支付密码修改成功");
	}

	/**
	 * c=Payment&a=ResetPayPassword: with a verified phone, the pay password is cleared so that it can
	 * be set again (the text message the app announces has no channel here).
	 */
	Map<String, Object> resetPayPassword(User me) {
		if (!me.get("mobile_no_achieve").equals("1")) {
			return Api.result("0", "请先绑定手机号码");
		}
		if (purse(me).payPassword.isEmpty()) {
			return Api.result("0", "您还没有设置支付密码");
		}
		purse(me).payPassword = "";
		me.p.put("pay_password", "0");
		return Api.result("1", "支付密码已重置，请重新设置");
	}

	/**
	 * A task's state as IntegralActivity reads scoreCan: 0 not reached, 1 can be claimed, 2 claimed. 62 is reached by
	 * today's login, 63 by a post today, 66 by a first post; 64 (a share) by nothing, as the app reports no share.
	 */
	String task(User me, String id) {
		String claimed = purse(me).claimed.get(id), today = LocalDate.now().toString();
		if (id.equals("66") ? claimed != null : today.equals(claimed)) {
			return "2";
		}
		switch (id) {
		case "62":
			return me.get("login_time").startsWith(today) ? "1" : "0";
		case "63":
			return api.talk.posted(me.uid, today) ? "1" : "0";
		case "66":
			return api.talk.posted(me.uid, "") ? "1" : "0";
		default:
			return "0";
		}
	}

	Map<String, Object> getCan(User me) {
		StringBuilder b = new StringBuilder();
		for (String id : TASKS.keySet()) {
			b.append(b.length() > 0 ? "," : "").append(id).append(':').append(task(me, id));
		}
		Map<String, Object> m = Api.result("1", "");
		m.put("scoreCan", b.toString());
		return m;
	}

	// c=Score&a=GetScore&itemID=62|63|64|66: the points of a task, once a day (66 once).
	Map<String, Object> getScore(User me, Req r) {
		String id = r.get("itemID");
		if (!TASKS.containsKey(id)) {
			return Api.result("0", "没有这个任务");
		}
		String state = task(me, id);
		if (!state.equals("1")) {
			return Api.result("0", state.equals("2") ? (id.equals("66") ? "已经领取过了" : "今天已经领取过了") : "请先完成任务");
		}
		purse(me).claimed.put(id, LocalDate.now().toString());
		String[] names = { "每日登陆", "每日发动态", "每日分享", "首次发动态" };
		points(me, names[new ArrayList<>(TASKS.keySet()).indexOf(id)], TASKS.get(id));
		return Api.result("1", "领取成功，积分+" + TASKS.get(id));
	}

	// c=Score&a=Exchange&itemID&num: a gift for points.
	Map<String, Object> exchange(User me, Req r) {
		Item item = ITEMS.get(r.get("itemID"));
		int num = number(r.get("num"), 1);
		if (item == null || item.page != GIFT || num < 1 || num > MAX_NUM) {
			return Api.result("0", "没有这个礼物");
		}
		int cost = item.price * POINTS_PER_COIN * num;
		if (number(me.get("score"), 0) < cost) {
			return Api.result("0", "积分不足，兑换" + item.name + "需要" + cost + "积分");
		}
		points(me, "兑换" + item.name, -cost);
		me.items.put(item.id, String.valueOf(number(me.items.get(item.id), 0) + num));
		return merged(me, "兑换成功，" + item.name + "已放入您的礼物");
	}

	Map<String, Object> getScoreList(User me, Req r) {
		Map<String, Object> m = Api.result("1", "");
		m.put("scoreList", newestFirst(purse(me).scores, number(r.get("page"), 0), 20));
		return m;
	}

	void points(User me, String name, int points) {
		me.p.put("score", String.valueOf(number(me.get("score"), 0) + points));
		purse(me).scores.add(Api.obj("id", String.valueOf(++api.lastId), "name", name, "uid", me.uid, "create_time",
				LocalDateTime.now().format(Api.TIME), "score", String.valueOf(points)));
	}

	// c=UserGift&a=getGiftList (received) / sendGiftList (sent): uid, nickname and filename are the other party's.
	Map<String, Object> giftList(User me, Req r, boolean received) {
		List<Map<String, Object>> all = new ArrayList<>();
		for (Gift g : api.gifts) {
			if ((received ? g.to : g.from).equals(me.uid)) {
				User other = api.users.get(received ? g.from : g.to);
				all.add(Api.obj("id", g.id, "uid", other.uid, "send_uid", g.from, "item_id", g.itemId, "num", g.num, "content", g.content,
						"create_time", g.time, "nickname", other.get("nickname"), "filename", other.get("filename"), "mobile_no",
						other.get("mobile_no_achieve"), "idcard", other.get("idcard_achieve"), "property", other.get("property_achieve"),
						"school_achieve", other.get("school_achieve")));
			}
		}
		Map<String, Object> m = Api.result("1", "");
		m.put("giftList", newestFirst(all, number(r.get("page"), 0), PAGE_SIZE));
		return m;
	}

	/** c=MsgBox&a=SendGift: toUid, itemID, num, content; a held gift, or else its price in coins; a type 3 message in the chat. */
	Map<String, Object> sendGift(User me, Req r) {
		User to = api.users.get(r.get("toUid"));
		Item item = ITEMS.get(r.get("itemID"));
		int num = number(r.get("num"), 1), held = number(me.items.get(r.get("itemID")), 0);
		if (to == null || to == me) {
			return Api.result("0", to == null ? "用户不存在" : "不能给自己送礼物");
		}
		if (item == null || item.page != GIFT || num < 1 || num > MAX_NUM) {
			return Api.result("0", "没有这个礼物");
		}
		if (held >= num) {
			me.items.put(item.id, String.valueOf(held - num));
		} else if (money(me) < item.price * num) {
			return Api.result("0", "您的恋币不足，请先充值");
		} else {
			book(me, item.id, num, -item.price * num, item.name, to);
		}
		Gift g = new Gift();
		g.id = String.valueOf(++api.lastId);
		g.from = me.uid;
		g.to = to.uid;
		g.itemId = item.id;
		g.num = String.valueOf(num);
		g.content = r.get("content");
		g.time = LocalDateTime.now().format(Api.TIME);
		api.gifts.add(g);
		api.message(me, to, "3", item.id + "|" + num);
		Msg x = api.msgs.get(api.msgs.size() - 1);
		Map<String, Object> m = merged(me, "礼物已送出");
		// MsgActivity's GiftResponseHandler adds the messageList of this answer to the chat.
		m.put("messageList", new ArrayList<Object>(Arrays.asList(Api.obj("id", x.id, "type", x.type, "create_time", x.time, "from_uid",
				x.from, "to_uid", x.to, "content", x.content, "auto_type", x.autoType))));
		return m;
	}

	/** Moves coins (signed) and writes the statement entry: item, count, name, the other party. */
	void book(User u, String itemId, int num, int coins, String name, User other) {
		u.p.put("money", String.valueOf(money(u) + coins));
		User shown = other != null ? other : u;
		purse(u).statement.add(Api.obj("id", String.valueOf(++api.lastId), "uid", u.uid, "item_id", itemId, "num", String.valueOf(num),
				"money", "0", "coin", (coins > 0 ? "+" : "") + coins, "status", "1", "pay_time", LocalDateTime.now().format(Api.TIME),
				"end_time", "", "charge_id", "", "used", "1", "name", name, "nickname", shown.get("nickname"), "filename",
				shown.get("filename")));
	}

	/** A success answer with the whole user object to merge. */
	Map<String, Object> merged(User me, String info) {
		Map<String, Object> m = Api.result("1", info);
		m.putAll(api.userObject(me));
		return m;
	}

	static int money(User u) {
		return number(u.get("money"), 0);
	}

	static int number(String s, int otherwise) {
		try {
			return Integer.parseInt(s.trim());
		} catch (RuntimeException e) {
			return otherwise;
		}
	}

	/** One page (0-based) of a list, newest first; an empty page ends it. */
	static List<Object> newestFirst(List<Map<String, Object>> all, int page, int size) {
		List<Object> list = new ArrayList<>();
		for (int i = all.size() - 1 - page * size; i >= 0 && list.size() < size && page >= 0; i--) {
			list.add(all.get(i));
		}
		return list;
	}

	static String md5(String s) {
		try {
			StringBuilder b = new StringBuilder();
			for (byte x : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) {
				b.append(String.format("%02x", x));
			}
			return b.toString();
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}
}
