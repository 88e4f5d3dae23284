// Stand-in for the app's PHP backend, for tests and the start command (not part of the app): the
// index.php router, the state in memory and the JSON answers, with the keys the app's code reads.
package server;

import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

/** Routes /index.php?c=Controller&a=Action and serves uploaded files under /upload/. */
final class Api implements HttpHandler {

	/** Keys of the user object that UserInfo takes through its setters (api.md 2.4). */
	static final String[] USER_KEYS = ("uid,username,password,sex,nickname,birthday,create_time,login_time,login_day,"
			+ "device_id,mrjx,have_new,talk_num,notices,hongliang,yidi,account_bank,account_no,account_name,account_phone,"
			+ "pay_type,pay_account_ID,pay_account_name,pay_account_no,pay_account_phone,pay_password,money,score,talkid,kid,"
			+ "blacks,blacked,whites,whited,white,black,close,qq,weixin,mobile,mobile_no,weight_min,weight_max,height_min,"
			+ "height_max,age_min,age_max,income_min,school_min,province,imgurl,filename,imgs,visitList,messages,"
			+ "mobile_no_achieve,pic_achieve,info_achieve,info_finish,idcard_achieve,car_achieve,property_achieve,"
			+ "school_achieve,native_province,native_city,live_province,live_city,live_county,live_parent,job,marriage,"
			+ "school,house,hobby,blood_type,special,faith_id,faith_school,faith_property,faith_car,faith_level,school_img,"
			+ "online,name,idcard_img1,idcard_img2,car_img,property_img,distance_min,distance_max,income,msg_back,"
			+ "msg_border,searchbanner,monolog,monolog_file,pic_upload,pic_upload_min,pic_upload_max,itemNum,itemPower,"
			+ "charm,height,weight,loves_type").split(",");
	/** Keys the app reads as numbers or compares with "0"; the rest default to "". */
	static final Set<String> ZERO = new HashSet<>(Arrays.asList(("login_day,have_new,talk_num,notices,money,score,talkid,"
			+ "blacks,blacked,whites,whited,white,black,qq,messages,province,mobile_no_achieve,pic_achieve,info_achieve,info_finish,"
			+ "idcard_achieve,car_achieve,property_achieve,school_achieve,faith_level,msg_border,pic_upload,weight_min,"
			+ "weight_max,height_min,height_max,age_min,age_max,income_min,school_min,distance_min,distance_max,"
			+ "pic_upload_min,pic_upload_max,live_province,live_city,live_county").split(",")));
	/** The questionnaire's answers in the order c=User&a=Answer sends them. */
	static final String[] ANSWER_KEYS = { "job", "marriage", "school", "hobby", "special" };

	/**
	 * The app's Crypto keys: a stored account is shown with the first (AccountAdapter, UserInfoActivity),
	 * a typed login is sent with the second (LoginClickListener).
	 */
	static final String SHOWN_KEY = "YOUR_16_CHAR_KEY", TYPED_KEY = "CHANGE_ME_16BYTE";
	static final String SERVICE_PHONE = "400-000-0000";
	static final String GREETING = "你好，很高兴认识你！";
	static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
	/** The picture a push shows for a sender without an avatar: a plain 16x16 PNG, served as /upload/no_avatar.png. */
	static final byte[] NO_AVATAR = Base64.getDecoder().decode(
			"iVBORw0KGgoAAAANSUhEUgAAABAAAAAQCAIAAACQkWg2AAAAFklEQVR42mP4X1VFEmIY1TCqYfhqAADM1PMQJkc7lgAAAABJRU5ErkJggg==");

	static final class User {
		final String uid;
		String username, password;
		/** Profile fields under the JSON keys of the user object. */
		final Map<String, String> p = new HashMap<>();
		/** itemPower as "k=v&k=v"; only grantItem sets a 1. */
		final Map<String, String> power = new LinkedHashMap<>();
		final Set<String> greeted = new HashSet<>();
		/** itemNum as "k=v&k=v": how many of each item the user holds. */
		final Map<String, String> items = new LinkedHashMap<>();
		/** Whom the user likes (c=WhiteList) and has blocked (c=User&a=BlacklistAdd), by uid, oldest first. */
		final Set<String> likes = new LinkedHashSet<>(), blocked = new LinkedHashSet<>();
		String picksDay = "";

		User(String uid) {
			this.uid = uid;
		}

		String get(String key) {
			String v = p.get(key);
			return v != null ? v : ZERO.contains(key) ? "0" : "";
		}

		int age() {
			try {
				return LocalDate.now().getYear() - Integer.parseInt(get("birthday").substring(0, 4));
			} catch (RuntimeException e) {
				return 0;
			}
		}
	}

	static final class Msg {
		String id, type, from, to, content, time;
		/** auto_type; for a red packet (type "4") its status and coins; for a question its id. */
		String autoType = "0", status = "0", coin = "0", questionId = "";
		boolean read, pushed;
	}

	/** A gift sent from one user to another (c=MsgBox&a=SendGift); the gift lists and the ranking read them. */
	static final class Gift {
		String id, from, to, itemId, num, content, time;
	}

	/** A system notice (c=Notice): action names the screen a tap opens. */
	static final class Notice {
		String to, time, content, action;
		boolean read;
	}

	final Map<String, User> users = new LinkedHashMap<>();
	final Map<String, String> sessions = new HashMap<>();
	final List<Msg> msgs = new ArrayList<>();
	final Map<String, byte[]> files = new HashMap<>();
	final List<Notice> notices = new ArrayList<>();
	final List<Gift> gifts = new ArrayList<>();
	/** The controllers beside this file; each answers null for an action it does not know. */
	final UserApi user = new UserApi(this);
	final TalkApi talk = new TalkApi(this);
	final MsgBoxApi msgBox = new MsgBoxApi(this);
	final PaymentApi payment = new PaymentApi(this);
	final FaithApi faith = new FaithApi(this);
	final Random random = new Random();
	int lastUid = 10000, lastId;
	/** The version CheckUpdate offers; self is the server's own host:port, whose files any HTTP client reaches without a proxy. */
	String version = "1.0", self = "";
	/** Crash reports (c=Index&a=ReportError) as they came: tag, appVersion, content and the sender's uid. */
	final List<Map<String, String>> reports = new ArrayList<>();

	/** A small membership to start from: six women and six men with answered questionnaires. */
	Api() {
		String[] hobby = { "1", "3", "4", "6", "11", "17" }, manSpecial = { "2", "3", "4", "5", "6" },
				womanSpecial = { "20", "22", "24", "26", "30" };
		for (int i = 0; i < 12; i++) {
			User u = newUser(i % 2 == 0 ? "2" : "1", 21 + i);
			u.p.put("job", String.valueOf(2 + i % 6));
			u.p.put("marriage", String.valueOf(1 + i % 3));
			u.p.put("school", String.valueOf(1 + i % 5));
			u.p.put("hobby", hobby[i % 6]);
			u.p.put("special", (i % 2 == 0 ? womanSpecial : manSpecial)[i / 2 % 5]);
		}
		files.put("no_avatar.png", NO_AVATAR);
		user.seed();
		talk.seed();
	}

	@Override
	public void handle(HttpExchange ex) throws IOException {
		String path = ex.getRequestURI().getPath();
		byte[] out;
		String type = "application/json; charset=utf-8";
		int code = 200;
		if (path.equals("/index.php")) {
			Headers h = ex.getRequestHeaders();
			String host = h.getFirst("Host");
			Req r = new Req(host != null ? host : String.valueOf(ex.getRequestURI().getHost()), ex.getRequestURI().getRawQuery(),
					h.getFirst("Content-Type"), ex.getRequestBody().readAllBytes());
			try {
				synchronized (this) {
					Map<String, Object> m = route(r);
					out = (m.containsKey(HTML) ? m.get(HTML).toString() : json(m)).getBytes(StandardCharsets.UTF_8);
					type = m.containsKey(HTML) ? "text/html; charset=utf-8" : type;
				}
			} catch (RuntimeException e) {
				e.printStackTrace();
				out = new byte[0];
				code = 500;
			}
		} else {
			synchronized (this) {
				out = path.startsWith("/upload/") ? files.get(path.substring(8)) : null;
				// a thumbnail the app asks for (BitmapUtils.getThumbnailPath: name_thum.jpg, name_thum1.jpg…) is the picture itself
				out = out == null && path.matches("/upload/.+_thum\\d?\\.jpg") ? files.get(path.substring(8).replaceAll("_thum\\d?\\.jpg$", ".jpg")) : out;
			}
			if (out == null) {
				out = new byte[0];
				code = 404;
			}
			type = path.endsWith(".jpg") || path.endsWith(".jpeg") || path.endsWith(".JPEG") ? "image/jpeg"
					: path.endsWith(".png") ? "image/png" : path.endsWith(".amr") ? "audio/amr" : "application/octet-stream";
		}
		ex.getResponseHeaders().set("Content-Type", type);
		// The proxy front forwards one request per connection.
		ex.getResponseHeaders().set("Connection", "close");
		ex.sendResponseHeaders(code, out.length == 0 ? -1 : out.length);
		try (OutputStream o = ex.getResponseBody()) {
			o.write(out);
		}
	}

	Map<String, Object> route(Req r) {
		User me = users.get(sessions.get(r.get("SN5c4369204")));
		String action = r.get("c") + "/" + r.get("a");
		switch (action) {
		case "Register/":
			return register(r);
		case "Login/":
			return login(r);
		case "Login/CheckUpdate":
			return checkUpdate(r);
		case "Index/KefuPhone":
			return result("1", SERVICE_PHONE);
		case "Index/ReportError":
			return reportError(me, r);
		}
		if (me == null) {
			return both("0", "请先登录");
		}
		switch (action) {
		case "Index/GetPush":
			return getPush(me);
		case "User/GetAnswer":
			return getAnswer(me);
		case "User/Answer":
			return answer(me, r);
		case "MsgBox/Hi":
			return hi(me, r);
		case "UserImg/ImgUploadBase64":
			return uploadAvatar(me, r);
		}
		Map<String, Object> m;
		switch (r.get("c")) {
		case "User":
		case "UserImg":
		case "WhiteList":
			m = user.route(me, action, r);
			break;
		case "Talk":
			m = talk.route(me, action, r);
			break;
		case "MsgBox":
		case "Notice":
		case "Setting":
			m = msgBox.route(me, action, r);
			break;
		case "Payment":
		case "Score":
		case "UserGift":
			m = payment.route(me, action, r);
			break;
		case "UserFaith":
		case "Activity":
		case "Index":
			m = faith.route(me, action, r);
			break;
		default:
			m = null;
		}
		return m != null ? m : both("0", "未知的请求");
	}

	// c=Register: sex, age and the location; the answer is the new user, logged in.
	Map<String, Object> register(Req r) {
		String sex = r.get("sex");
		if (!sex.equals("1") && !sex.equals("2")) {
			return result("0", "请选择性别");
		}
		int age;
		try {
			age = Integer.parseInt(r.get("age").trim());
		} catch (NumberFormatException e) {
			return result("0", "请选择年龄");
		}
		User u = newUser(sex, age);
		u.p.put("channel", r.get("channel"));
		Map<String, Object> m = logIn(u, r, "注册成功");
		m.put("mrjx", new ArrayList<>());
		return m;
	}

	// c=Login: username and password either as registration handed them out or as a typed login sends them.
	Map<String, Object> login(Req r) {
		String name = r.get("username"), password = r.get("password");
		User u = null;
		for (User x : users.values()) {
			if (sent(name, x.username)) {
				u = x;
				break;
			}
		}
		if (u == null) {
			return result("0", "用户名不存在");
		}
		if (!sent(password, u.password)) {
			return result("0", "密码错误");
		}
		String today = LocalDate.now().toString();
		List<Object> picks = new ArrayList<>();
		if (!today.equals(u.picksDay)) {
			for (User x : users.values()) {
				if (picks.size() < 6 && !x.get("sex").equals(u.get("sex")) && !u.greeted.contains(x.uid)) {
					picks.add(obj("nickname", x.get("nickname"), "uid", x.uid, "age", String.valueOf(x.age()), "filename",
							x.get("filename")));
				}
			}
			if (!picks.isEmpty()) {
				u.picksDay = today;
			}
		}
		Map<String, Object> m = logIn(u, r, "登录成功");
		m.put("mrjx", picks);
		return m;
	}

	Map<String, Object> checkUpdate(Req r) {
		Map<String, Object> m = result("1", "");
		m.put("updateInfo", obj("version", version, "notice", "新版本" + version, "filename", "http://" + self + "/upload/ailpro-" + version + ".apk"));
		return m;
	}

	/** Test hook: the version CheckUpdate offers from now on, with its package file. */
	synchronized void release(String v) {
		version = v;
		files.put("ailpro-" + v + ".apk", ("ailpro " + v).getBytes(StandardCharsets.UTF_8));
	}

	// c=Index&a=ReportError: a crash report, kept whether or not its sender is logged in.
	Map<String, Object> reportError(User me, Req r) {
		Map<String, String> report = new LinkedHashMap<>();
		for (String k : new String[] { "tag", "appVersion", "content" }) {
			report.put(k, r.get(k));
		}
		report.put("uid", me != null ? me.uid : "");
		reports.add(report);
		return result("1", "");
	}

	synchronized List<Map<String, String>> reports() {
		return new ArrayList<>(reports);
	}

	// c=Index&a=GetPush: the unread count to merge into the user, and the oldest message not yet pushed
	// (status "1": a chat message, which the app opens in the chat with its sender).
	Map<String, Object> getPush(User me) {
		Map<String, Object> m = result("1", "");
		m.put("update", obj("messages", String.valueOf(unread(me))));
		m.put("push", "");
		for (Msg x : msgs) {
			if (x.to.equals(me.uid) && !x.pushed) {
				x.pushed = true;
				User from = users.get(x.from);
				String img = from.get("filename").isEmpty() ? "http://" + self + "/upload/no_avatar.png" : from.get("filename");
				m.put("push", obj("id", x.id, "uid", x.from, "receive_uid", x.to, "title", from.get("nickname"), "content",
						x.content, "img", img, "status", "1", "create_time", x.time));
				break;
			}
		}
		return m;
	}

	// c=User&a=GetAnswer: five members of the other sex whose answers the questionnaire's screens show.
	Map<String, Object> getAnswer(User me) {
		List<Object> list = new ArrayList<>();
		for (int answered = 1; answered >= 0; answered--) {
			for (User x : users.values()) {
				if (list.size() < 5 && x != me && !x.get("sex").equals(me.get("sex")) && x.get("job").isEmpty() != (answered == 1)) {
					list.add(obj("uid", x.uid, "job", x.get("job"), "marriage", x.get("marriage"), "school", x.get("school"),
							"hobby", x.get("hobby"), "special", x.get("special"), "filename", x.get("filename")));
				}
			}
		}
		Map<String, Object> m = result("1", "");
		m.put("users", list);
		return m;
	}

	// c=User&a=Answer: answers = "job,marriage,school,hobby,special" codes; a skipped step is "null".
	Map<String, Object> answer(User me, Req r) {
		String[] answers = r.get("answers").split(",", -1);
		int stored = 0;
		for (int i = 0; i < answers.length && i < ANSWER_KEYS.length; i++) {
			String v = answers[i].trim();
			if (!v.isEmpty() && !v.equals("null")) {
				me.p.put(ANSWER_KEYS[i], v);
				stored++;
			}
		}
		return stored == 0 ? result("0", "请回答问题") : result("1", "提交成功");
	}

	// c=MsgBox&a=Hi: toUid is one uid or a comma-separated list; each member greeted for the first time gets a message.
	Map<String, Object> hi(User me, Req r) {
		int greeted = 0, known = 0;
		for (String id : r.get("toUid").split(",")) {
			User to = users.get(id.trim());
			if (to != null && to != me) {
				known++;
				if (me.greeted.add(to.uid)) {
					message(me, to, "1", GREETING);
					greeted++;
				}
			}
		}
		return greeted > 0 ? result("1", "打招呼成功") : result("0", known > 0 ? "已经打过招呼了" : "用户不存在");
	}

	/** Test hook: sets an item of the user's itemPower to 1. */
	synchronized void grantItem(String uid, String itemId) {
		users.get(uid).power.put(itemId, "1");
	}

	synchronized String[] account(String uid) {
		User u = users.get(uid);
		return u == null ? null : new String[] { u.username, u.password };
	}

	synchronized boolean greeted(String from, String to) {
		User u = users.get(from);
		return u != null && u.greeted.contains(to);
	}

	/** Adds a system notice for the user (action: the notice type by which the app's NoticeFragment opens a screen). */
	void notice(User to, String action, String content) {
		Notice n = new Notice();
		n.to = to.uid;
		n.action = action;
		n.content = content;
		n.time = LocalDateTime.now().format(TIME);
		notices.add(n);
	}

	synchronized String profile(String uid, String key) {
		User u = users.get(uid);
		return u == null ? null : u.get(key);
	}

	User newUser(String sex, int age) {
		User u = new User(String.valueOf(++lastUid));
		u.username = u.uid;
		u.password = String.valueOf(100000 + random.nextInt(900000));
		u.p.put("sex", sex);
		u.p.put("nickname", "会员" + u.uid);
		u.p.put("birthday", (LocalDate.now().getYear() - age) + "-01-01");
		u.p.put("create_time", LocalDateTime.now().format(TIME));
		u.power.put("vip", "0");
		u.power.put("letter", "0");
		PaymentApi.stock(u);
		users.put(u.uid, u);
		return u;
	}

	/** Opens a session and answers with the whole user object (Login and Register). */
	Map<String, Object> logIn(User u, Req r, String info) {
		// a day with a login or the registration counts as a day logged in
		if (!u.get("login_time").startsWith(LocalDate.now().toString())) {
			u.p.put("login_day", String.valueOf(Integer.parseInt(u.get("login_day")) + 1));
		}
		u.p.put("login_time", LocalDateTime.now().format(TIME));
		u.p.put("device_id", r.get("IMEI"));
		// the app sends the province it was told by its location service, "null" when it was told none
		if (!r.get("area").isEmpty() && !r.get("area").equals("null")) {
			u.p.put("live_province", r.get("area"));
			u.p.put("live_city", r.get("locality"));
		}
		if (!r.get("latitude").isEmpty()) {
			u.p.put("latitude", r.get("latitude"));
			u.p.put("longitude", r.get("longitude"));
		}
		String token;
		do {
			token = Long.toHexString(random.nextLong() & Long.MAX_VALUE) + Integer.toHexString(random.nextInt() & Integer.MAX_VALUE);
		} while (sessions.containsKey(token));
		sessions.put(token, u.uid);
		Map<String, Object> m = result("1", info);
		m.putAll(userObject(u));
		m.put("SN5c4369204", token);
		return m;
	}

	Map<String, Object> userObject(User u) {
		Map<String, Object> m = new LinkedHashMap<>();
		for (String k : USER_KEYS) {
			m.put(k, u.get(k));
		}
		m.put("uid", u.uid);
		m.put("username", cipher(SHOWN_KEY, u.username));
		m.put("password", cipher(SHOWN_KEY, u.password));
		m.put("imgs", user.imgs(u));
		m.put("visitList", new ArrayList<>());
		m.put("messages", String.valueOf(unread(u)));
		m.put("online", "1");
		m.put("itemPower", pairs(u.power));
		m.put("itemNum", pairs(u.items));
		m.put("powerStat", payment.powerStat(u));
		return m;
	}

	/** A map as "k=v&k=v" (itemPower, itemNum). */
	static String pairs(Map<String, String> map) {
		StringBuilder b = new StringBuilder();
		for (Map.Entry<String, String> e : map.entrySet()) {
			b.append(b.length() > 0 ? "&" : "").append(e.getKey()).append('=').append(e.getValue());
		}
		return b.toString();
	}

	void message(User from, User to, String type, String content) {
		Msg x = new Msg();
		x.id = String.valueOf(++lastId);
		x.type = type;
		x.from = from.uid;
		x.to = to.uid;
		x.content = content;
		x.time = LocalDateTime.now().format(TIME);
		msgs.add(x);
	}

	int unread(User u) {
		int n = 0;
		for (Msg x : msgs) {
			if (x.to.equals(u.uid) && !x.read) {
				n++;
			}
		}
		return n;
	}

	// c=UserImg&a=ImgUploadBase64: form body upimg (Base64 JPEG, posted unencoded) and upimgName; the picture joins the album (the first is the avatar).
	Map<String, Object> uploadAvatar(User me, Req r) {
		byte[] data;
		try {
			// the body is not URL-encoded, so the form decoding turned each '+' of the Base64 into a space
			data = Base64.getMimeDecoder().decode(r.get("upimg").replace(' ', '+'));
		} catch (IllegalArgumentException e) {
			data = new byte[0];
		}
		if (data.length == 0) {
			return result("0", "请选择图片");
		}
		user.addImg(me, saveFile(r, r.get("upimgName"), data));
		Map<String, Object> m = result("1", "头像上传成功");
		m.put("filename", me.get("filename"));
		m.put("imgs", user.imgs(me));
		return m;
	}

	/** Keeps an uploaded file and gives its URL on the host the request came to. */
	String saveFile(Req r, String name, byte[] data) {
		String key = (++lastId) + "_" + name.replaceAll("[^A-Za-z0-9._-]", "");
		files.put(key, data);
		return "http://" + r.host + "/upload/" + key;
	}

	/** True when a credential arrives as registration handed it out, as a typed login encrypts it or as a password change stored it. */
	static boolean sent(String value, String plain) {
		return !value.isEmpty() && (value.equals(cipher(SHOWN_KEY, plain)) || value.equals(cipher(TYPED_KEY, plain))
				|| value.equals(cipher(UserApi.PASSWORD_KEY, plain)));
	}

	/** The app's own cn.cynonex.util.Crypto. */
	static String cipher(String key, String plain) {
		return new cn.cynonex.util.Crypto(key).encrypt(plain);
	}

	/** The one key of an answer that is an HTML page (for a WebView) rather than JSON. */
	static final String HTML = "<html>";

	static Map<String, Object> page(String html) {
		return obj(HTML, html);
	}

	static Map<String, Object> result(String no, String info) {
		return obj("resultNo", no, "resultInfo", info);
	}

	/** Both answer styles: legacy resultNo/resultInfo and new status ("0" = ok)/message. */
	static Map<String, Object> both(String no, String info) {
		Map<String, Object> m = result(no, info);
		m.put("status", no.equals("1") ? "0" : "1");
		m.put("message", info);
		return m;
	}

	static Map<String, Object> obj(Object... kv) {
		Map<String, Object> m = new LinkedHashMap<>();
		for (int i = 0; i < kv.length; i += 2) {
			m.put((String) kv[i], kv[i + 1]);
		}
		return m;
	}

	static String json(Object o) {
		StringBuilder b = new StringBuilder();
		write(b, o);
		return b.toString();
	}

	private static void write(StringBuilder b, Object o) {
		if (o instanceof Map) {
			String sep = "{";
			for (Map.Entry<?, ?> e : ((Map<?, ?>) o).entrySet()) {
				b.append(sep);
				sep = ",";
				write(b, String.valueOf(e.getKey()));
				b.append(':');
				write(b, e.getValue());
			}
			b.append(sep.equals("{") ? "{}" : "}");
		} else if (o instanceof List) {
			String sep = "[";
			for (Object x : (List<?>) o) {
				b.append(sep);
				sep = ",";
				write(b, x);
			}
			b.append(sep.equals("[") ? "[]" : "]");
		} else if (o == null) {
			b.append("null");
		} else {
			b.append('"');
			for (char ch : o.toString().toCharArray()) {
				if (ch == '"' || ch == '\\') {
					b.append('\\').append(ch);
				} else if (ch < 0x20) {
					b.append(String.format("\\u%04x", (int) ch));
				} else {
					b.append(ch);
				}
			}
			b.append('"');
		}
	}

	/**
	 * The parameters of a request as PHP's $_REQUEST has them: the query, then a form body or the text
	 * fields of a multipart body (whose files go to files/fileNames).
	 */
	static final class Req {
		final Map<String, String> q = new HashMap<>();
		final Map<String, byte[]> files = new HashMap<>();
		final Map<String, String> fileNames = new HashMap<>();
		final String host;

		Req(String host, String rawQuery, String type, byte[] body) {
			this.host = host;
			form(rawQuery);
			if (type != null && type.toLowerCase().startsWith("multipart/form-data") && type.contains("boundary=")) {
				multipart(body, type.substring(type.indexOf("boundary=") + 9).replace("\"", "").trim());
			} else if (body.length > 0) {
				form(new String(body, StandardCharsets.ISO_8859_1));
			}
		}

		String get(String key) {
			String v = q.get(key);
			return v == null ? "" : v;
		}

		private void form(String raw) {
			if (raw == null) {
				return;
			}
			for (String pair : raw.split("&")) {
				int eq = pair.indexOf('=');
				if (!pair.isEmpty()) {
					q.put(decode(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : decode(pair.substring(eq + 1)));
				}
			}
		}

		/** Percent-decoding as PHP does it ('+' is a space); raw bytes are kept and read as UTF-8. */
		static String decode(String s) {
			ByteArrayOutputStream b = new ByteArrayOutputStream();
			for (int i = 0; i < s.length(); i++) {
				char ch = s.charAt(i);
				if (ch == '%' && i + 2 < s.length() && Character.digit(s.charAt(i + 1), 16) >= 0
						&& Character.digit(s.charAt(i + 2), 16) >= 0) {
					b.write(Integer.parseInt(s.substring(i + 1, i + 3), 16));
					i += 2;
				} else {
					b.write(ch == '+' ? ' ' : ch);
				}
			}
			return b.toString(StandardCharsets.UTF_8);
		}

		private void multipart(byte[] body, String boundary) {
			byte[] mark = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
			int at = indexOf(body, mark, 0);
			while (at >= 0) {
				int start = at + mark.length, next = indexOf(body, mark, start);
				int end = next < 0 ? body.length : next;
				String part = new String(body, start, end - start, StandardCharsets.ISO_8859_1);
				int split = part.indexOf("\r\n\r\n");
				if (split >= 0) {
					String head = part.substring(0, split);
					int dataStart = start + split + 4, dataEnd = end;
					if (dataEnd - 2 >= dataStart && body[dataEnd - 2] == '\r' && body[dataEnd - 1] == '\n') {
						dataEnd -= 2;
					}
					String name = attribute(head, "name"), file = attribute(head, "filename");
					// MultipartUploader writes one more line end after a file than the boundary needs.
					if (file != null && dataEnd - 2 >= dataStart && body[dataEnd - 2] == '\r' && body[dataEnd - 1] == '\n') {
						dataEnd -= 2;
					}
					byte[] data = Arrays.copyOfRange(body, dataStart, dataEnd);
					if (file != null) {
						files.put(name, data);
						fileNames.put(name, file);
					} else if (name != null) {
						q.put(name, decode(new String(data, StandardCharsets.ISO_8859_1)));
					}
				}
				at = next;
			}
		}

		private static String attribute(String head, String key) {
			int i = head.indexOf("; " + key + "=\"");
			i = i >= 0 ? i : head.indexOf(";" + key + "=\"");
			if (i < 0) {
				return null;
			}
			int from = head.indexOf('"', i) + 1;
			return head.substring(from, head.indexOf('"', from));
		}

		private static int indexOf(byte[] a, byte[] b, int from) {
			outer: for (int i = from; i <= a.length - b.length; i++) {
				for (int j = 0; j < b.length; j++) {
					if (a[i + j] != b[j]) {
						continue outer;
					}
				}
				return i;
			}
			return -1;
		}
	}
}
