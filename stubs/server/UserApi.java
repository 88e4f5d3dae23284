// Stand-in for the app's PHP backend (not part of the app): c=User (profiles, lists, search, visits, blacklist, reports, password), c=UserImg (album) and c=WhiteList (likes).
package server;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.example.ailpro.util.ProfileOptions;

import server.Api.Req;
import server.Api.User;

final class UserApi {

	/** One page of every list. */
	static final int PAGE = 10;
	/** The key UpdataLoginPassActivity encrypts the new login password with: the one the stored password is kept under. */
	static final String PASSWORD_KEY = Api.SHOWN_KEY;
	/** Profile fields that c=User&a=UpdateInfo takes. */
	static final String[] PROFILE = ("nickname,birthday,live_province,live_city,live_county,height,weight,blood_type,special,"
			+ "hobby,native_province,native_city,school,job,income,charm,marriage,house,yidi,close,loves_type,live_parent,kid,"
			+ "monolog,qq,weixin,mobile,province,age_min,age_max,height_min,height_max,school_min,income_min").split(",");
	/** The fields whose share of filled ones is info_finish. */
	static final String[] FINISH = ("nickname,birthday,live_province,height,weight,blood_type,special,hobby,native_province,"
			+ "school,job,income,charm,marriage,house,yidi,close,loves_type,live_parent,kid,monolog").split(",");
	/** Keys of GetUserInfo's answer that JsonParser.parseUserInfo reads from the member (the rest are computed). */
	static final String[] INFO = ("uid,nickname,sex,birthday,special,hobby,monolog,mobile_no_achieve,idcard_achieve,info_finish,"
			+ "school,job,income,monolog_file,charm,marriage,house,yidi,loves_type,close,live_parent,kid,age_min,age_max,"
			+ "height_min,height_max,school_min,income_min,info_achieve,pic_achieve,faith_level,money,property_achieve,"
			+ "school_achieve,login_time,qq,weixin,mobile,device_id,blood_type").split(",");
	/** Area codes (the app looks them up as integers) and numbers shown as such. */
	static final String[] CODES = "live_province,live_city,live_county,native_province,native_city,province,height,weight".split(",");

	/** An album photo. */
	static final class Img {
		String id, filename;
		boolean head;
	}

	/** A report of one member by another (c=User&a=ReportUser). */
	static final class Report {
		String from, to, reason, remark, time;
	}

	private final Api api;
	/** Album photos by uid, oldest first. */
	final Map<String, List<Img>> albums = new HashMap<>();
	/** Visits of a member's profile by visitor, last visit last (uid → visitor uid → time). */
	final Map<String, LinkedHashMap<String, String>> visits = new HashMap<>();
	/** When a like was given, by "from>to". */
	final Map<String, String> likedAt = new HashMap<>();
	final List<Report> reports = new ArrayList<>();

	UserApi(Api api) {
		this.api = api;
	}

	/** The answer to an action ("Controller/action"), or null for one this controller does not know. */
	Map<String, Object> route(User me, String action, Req r) {
		switch (action) {
		case "User/GetUserInfo":
			return userInfo(me, r);
		case "User/VisitList":
			return visitList(me, r);
		case "User/UpdateInfo":
			return updateInfo(me, r);
		case "User/EditPassword":
			return editPassword(me, r);
		case "User/BlacklistAdd":
			return blacklist(me, r, true);
		case "User/BlacklistDel":
			return blacklist(me, r, false);
		case "User/ReportUser":
			return report(me, r);
		case "User/UserListHeart":
			return heart(me, r);
		case "User/UserListNear":
			return near(me, r);
		case "User/UserListSearch":
			return search(me, r);
		case "User/UserListSearch2":
			return list(me, "userList", page(candidates(me), r, PAGE), "");
		case "User/UserListSearch3":
			return category(me, r);
		case "User/ActivityTop":
			return activityTop(me, r);
		case "UserImg/ImgSetHead":
			return setHead(me, r);
		case "UserImg/ImgDel":
			return deleteImg(me, r);
		case "WhiteList/Add":
			return like(me, r, true);
		case "WhiteList/Del":
			return like(me, r, false);
		case "WhiteList/List":
			return likes(me, r, "List");
		case "WhiteList/ListMe":
			return likes(me, r, "ListMe");
		case "WhiteList/ListEach":
			return likes(me, r, "ListEach");
		default:
			return null;
		}
	}

	/** Seed members' heights, homes (area codes of the app's city list) and coordinates, and a few verifications. */
	void seed() {
		String[][] homes = { { "1", "2", "5", "39.9042", "116.4074" }, { "37", "38", "43", "31.2304", "121.4737" },
				{ "2058", "2059", "2060", "23.1291", "113.2644" }, { "973", "974", "975", "30.2741", "120.1551" } };
		int i = 0;
		for (User u : api.users.values()) {
			String[] home = homes[i % homes.length];
			boolean man = u.get("sex").equals("1");
			u.p.put("height", String.valueOf(man ? 170 + i * 2 % 12 : 158 + i * 2 % 10));
			u.p.put("weight", String.valueOf(man ? 62 + i : 46 + i));
			u.p.put("live_province", home[0]);
			u.p.put("live_city", home[1]);
			u.p.put("live_county", home[2]);
			// members of one city live a few kilometres apart
			u.p.put("latitude", String.valueOf(Double.parseDouble(home[3]) + 0.01 * (i / homes.length)));
			u.p.put("longitude", String.valueOf(Double.parseDouble(home[4]) + 0.02 * (i / homes.length)));
			u.p.put("idcard_achieve", i % 3 == 0 ? "1" : "0");
			u.p.put("property_achieve", i % 4 == 1 ? "1" : "0");
			u.p.put("car_achieve", i % 4 == 1 ? "1" : "0");
			i++;
		}
	}

	// c=User&a=GetUserInfo: uid; the whole profile and album, and for another member's profile a recorded visit.
	Map<String, Object> userInfo(User me, Req r) {
		User x = api.users.get(r.get("uid"));
		if (x == null) {
			return Api.result("0", "用户不存在");
		}
		if (x != me) {
			LinkedHashMap<String, String> seen = visits.computeIfAbsent(x.uid, k -> new LinkedHashMap<>());
			String last = seen.remove(me.uid), now = LocalDateTime.now().format(Api.TIME);
			seen.put(me.uid, now);
			if (last == null || !last.startsWith(LocalDate.now().toString())) {
				// no notice type opens the visitors' list (NoticeFragment), so a tap on it opens nothing
				api.notice(x, "0", me.get("nickname") + "刚刚看了你的资料");
			}
		}
		Map<String, Object> m = Api.result("1", "");
		for (String k : INFO) {
			m.put(k, x.get(k));
		}
		for (String k : CODES) {
			m.put(k, code(x.get(k)));
		}
		m.put("uid", x.uid);
		m.put("white", me.likes.contains(x.uid) ? "1" : "0");
		m.put("black", me.blocked.contains(x.uid) ? "1" : "0");
		m.put("isHi", me.greeted.contains(x.uid) ? "1" : "0");
		m.put("whites", String.valueOf(x.likes.size()));
		m.put("talkNum", String.valueOf(api.talk.posts(x.uid)));
		m.put("online", online(x));
		m.put("pic_upload", String.valueOf(album(x).size()));
		m.put("itemPower", Api.pairs(x.power));
		m.put("imgs", imgs(x));
		return m;
	}

	// c=User&a=VisitList: page; who visited me, last visit first (userList for the me tab, data for the visitors' screen).
	Map<String, Object> visitList(User me, Req r) {
		List<String> ids = new ArrayList<>(visits.getOrDefault(me.uid, new LinkedHashMap<>()).keySet());
		Collections.reverse(ids);
		List<Object> cards = new ArrayList<>();
		for (String id : page(ids, r, PAGE)) {
			Map<String, Object> c = card(me, api.users.get(id));
			c.put("create_date", visits.get(me.uid).get(id));
			cards.add(c);
		}
		Map<String, Object> m = Api.result("1", "");
		m.put("userList", cards);
		m.put("data", cards);
		m.put("users", cards);
		return m;
	}

	// c=User&a=UpdateInfo: any profile fields, by GET or multipart (monolog and the voice file monolog_file); answers with the user.
	// A field sent empty keeps its value: the complete-profile screen sends its whole form, traits it has just saved as blanks.
	Map<String, Object> updateInfo(User me, Req r) {
		int changed = 0;
		for (String k : PROFILE) {
			if (!r.get(k).trim().isEmpty()) {
				me.p.put(k, r.get(k).trim());
				changed++;
			}
		}
		byte[] voice = r.files.get("monolog_file");
		if (voice != null && voice.length > 0) {
			me.p.put("monolog_file", api.saveFile(r, r.fileNames.get("monolog_file"), voice));
			changed++;
		}
		if (changed == 0) {
			return Api.result("0", "没有要保存的资料");
		}
		int filled = 0;
		for (String k : FINISH) {
			filled += me.get(k).isEmpty() || me.get(k).equals("0") ? 0 : 1;
		}
		me.p.put("info_finish", String.valueOf(filled * 100 / FINISH.length));
		Map<String, Object> m = Api.result("1", "保存成功");
		m.putAll(api.userObject(me));
		return m;
	}

	// c=User&a=EditPassword: old is the stored cipher text as the app keeps it, new the new password encrypted.
	Map<String, Object> editPassword(User me, Req r) {
		if (!Api.sent(r.get("old"), me.password)) {
			return Api.result("0", "原密码错误");
		}
		String plain = new cn.cynonex.util.Crypto(PASSWORD_KEY).decrypt(r.get("new"));
		if (plain.length() < 6) {
			return Api.result("0", plain.isEmpty() ? "请输入新密码" : "密码最少6位");
		}
		me.password = plain;
		return Api.result("1", "密码修改成功");
	}

	// c=User&a=BlacklistAdd / BlacklistDel: uid.
	Map<String, Object> blacklist(User me, Req r, boolean add) {
		User x = api.users.get(r.get("uid"));
		if (x == null || x == me) {
			return Api.result("0", x == null ? "用户不存在" : "不能拉黑自己");
		}
		if (add) {
			return me.blocked.add(x.uid) ? Api.result("1", "已加入黑名单") : Api.result("0", "已经在黑名单中了");
		}
		return me.blocked.remove(x.uid) ? Api.result("1", "已移出黑名单") : Api.result("0", "不在黑名单中");
	}

	// c=User&a=ReportUser: uid, reason (the report form's choice) and remark.
	Map<String, Object> report(User me, Req r) {
		User x = api.users.get(r.get("uid"));
		if (x == null || x == me) {
			return Api.result("0", x == null ? "用户不存在" : "不能举报自己");
		}
		if (r.get("reason").trim().isEmpty()) {
			return Api.result("0", "请选择举报原因");
		}
		Report p = new Report();
		p.from = me.uid;
		p.to = x.uid;
		p.reason = r.get("reason").trim();
		p.remark = r.get("remark");
		p.time = LocalDateTime.now().format(Api.TIME);
		reports.add(p);
		return Api.result("1", "举报成功");
	}

	// c=User&a=UserListHeart: page; members of the other sex not liked yet.
	Map<String, Object> heart(User me, Req r) {
		List<String> ids = new ArrayList<>();
		for (String id : candidates(me)) {
			if (!me.likes.contains(id)) {
				ids.add(id);
			}
		}
		return list(me, "userList", page(ids, r, PAGE), "");
	}

	// c=User&a=UserListNear: page; members of the other sex, nearest first, from where each last logged in.
	Map<String, Object> near(User me, Req r) {
		double[] here = place(me);
		List<String> ids = candidates(me);
		if (here != null) {
			ids.sort(Comparator.comparingDouble(id -> {
				double[] there = place(api.users.get(id));
				return there == null ? Double.MAX_VALUE : km(here, there);
			}));
		}
		List<Object> cards = new ArrayList<>(), objects = new ArrayList<>();
		for (String id : page(ids, r, PAGE)) {
			Map<String, Object> c = card(me, api.users.get(id));
			// UserAdapter shows the first of these as it comes, so they go by name here
			c.put("hobby", names(api.users.get(id).get("hobby"), true));
			c.put("special", names(api.users.get(id).get("special"), false));
			cards.add(c);
			// FujinActivity reads the list with fastjson into UserInfo, so it takes the setters' names
			Map<String, Object> o = new LinkedHashMap<>(c);
			o.put("age_max", c.get("age"));
			o.put("imgurl", c.get("imgUrl"));
			o.put("black", c.get("imgThumUrl"));
			o.put("imgs", c.get("ischeck"));
			objects.add(o);
		}
		Map<String, Object> m = Api.both("1", "");
		m.put("message", Api.obj("message", objects));
		m.put("userList", cards);
		return m;
	}

	// c=User&a=UserListSearch: province, age_min/max, height_min/max (0 = open), faith_id/property/car (1 = verified), school_min.
	Map<String, Object> search(User me, Req r) {
		String province = r.get("province");
		int ageMin = number(r.get("age_min")), ageMax = number(r.get("age_max")), heightMin = number(r.get("height_min")),
				heightMax = number(r.get("height_max")), school = rank(r.get("school_min"));
		List<String> ids = new ArrayList<>();
		for (String id : candidates(me)) {
			User x = api.users.get(id);
			int age = x.age(), height = number(x.get("height"));
			if ((province.isEmpty() || province.equals("0") || province.equals(x.get("live_province")))
					&& (ageMin == 0 || age >= ageMin) && (ageMax == 0 || age <= ageMax)
					&& (heightMin == 0 || height >= heightMin) && (heightMax == 0 || height <= heightMax)
					&& verified(r, "faith_id", x, "idcard_achieve") && verified(r, "faith_property", x, "property_achieve")
					&& verified(r, "faith_car", x, "car_achieve") && (school <= 0 || rank(x.get("school")) >= school)) {
				ids.add(id);
			}
		}
		return list(me, "userList", page(ids, r, PAGE), "");
	}

	// c=User&a=UserListSearch3: page, type (SsFragmentActivity: 7 newest, 8 same city, 9 born in the 90s, 10 most liked, 11 car and house).
	Map<String, Object> category(User me, Req r) {
		String type = r.get("type");
		List<String> ids = new ArrayList<>();
		for (String id : candidates(me)) {
			User x = api.users.get(id);
			int born = LocalDate.now().getYear() - x.age();
			if ((!type.equals("8") || (!x.get("live_city").isEmpty() && x.get("live_city").equals(me.get("live_city"))))
					&& (!type.equals("9") || (born >= 1990 && born <= 1999))
					&& (!type.equals("11") || (x.get("car_achieve").equals("1") && x.get("property_achieve").equals("1")))) {
				ids.add(id);
			}
		}
		if (type.equals("7")) {
			Collections.reverse(ids);
		} else if (type.equals("10")) {
			ids.sort(Comparator.comparingInt(id -> -likedBy(id)));
		}
		return list(me, "userList", page(ids, r, PAGE), "");
	}

	// c=User&a=ActivityTop: page; members ranked by activity plus gifts received, and my own place ("0" = not ranked).
	Map<String, Object> activityTop(User me, Req r) {
		List<User> ranked = new ArrayList<>();
		for (User x : api.users.values()) {
			if (activity(x) + gifts(x) > 0) {
				ranked.add(x);
			}
		}
		ranked.sort(Comparator.comparingInt(x -> -(activity(x) + gifts(x))));
		List<Object> top = new ArrayList<>();
		for (User x : page(ranked, r, PAGE)) {
			top.add(Api.obj("uid", x.uid, "nickname", x.get("nickname"), "filename", x.get("filename"), "gift",
					String.valueOf(gifts(x)), "activity", String.valueOf(activity(x))));
		}
		Map<String, Object> m = Api.result("1", "");
		m.put("top5", top);
		m.put("top", String.valueOf(ranked.indexOf(me) + 1));
		m.put("activity", String.valueOf(activity(me)));
		m.put("gift", String.valueOf(gifts(me)));
		return m;
	}

	// c=UserImg&a=ImgSetHead: the photo id (sent as a parameter name, the name's literal being blank in the app).
	Map<String, Object> setHead(User me, Req r) {
		Img img = img(me, r);
		if (img == null) {
			return Api.result("0", "图片不存在");
		}
		for (Img x : album(me)) {
			x.head = x == img;
		}
		me.p.put("filename", img.filename);
		return merged(me, "设置头像成功");
	}

	// c=UserImg&a=ImgDel: the photo id as for ImgSetHead; the next photo becomes the head when the head goes.
	Map<String, Object> deleteImg(User me, Req r) {
		Img img = img(me, r);
		if (img == null) {
			return Api.result("0", "图片不存在");
		}
		List<Img> album = album(me);
		album.remove(img);
		if (img.head) {
			if (album.isEmpty()) {
				me.p.put("filename", "");
			} else {
				album.get(0).head = true;
				me.p.put("filename", album.get(0).filename);
			}
		}
		return merged(me, "删除成功");
	}

	/** An uploaded photo joins the album (c=UserImg&a=ImgUploadBase64); the first one becomes the head. */
	void addImg(User me, String url) {
		Img img = new Img();
		img.id = String.valueOf(++api.lastId);
		img.filename = url;
		img.head = me.get("filename").isEmpty();
		if (img.head) {
			for (Img x : album(me)) {
				x.head = false;
			}
			me.p.put("filename", url);
		}
		album(me).add(img);
	}

	/** The album as the user object's imgs: [{id,ishead,ischeck,filename}]. */
	List<Object> imgs(User u) {
		List<Object> list = new ArrayList<>();
		for (Img x : album(u)) {
			list.add(Api.obj("id", x.id, "ishead", x.head ? "1" : "0", "ischeck", "1", "filename", x.filename));
		}
		return list;
	}

	// c=WhiteList&a=Add / Del: uid.
	Map<String, Object> like(User me, Req r, boolean add) {
		User x = api.users.get(r.get("uid"));
		if (x == null || x == me) {
			return Api.both("0", x == null ? "用户不存在" : "不能把自己加入白名单");
		}
		if (add) {
			if (!me.likes.add(x.uid)) {
				return Api.both("0", "已经在白名单中了");
			}
			likedAt.put(me.uid + ">" + x.uid, LocalDateTime.now().format(Api.TIME));
			return Api.both("1", "已加入白名单");
		}
		likedAt.remove(me.uid + ">" + x.uid);
		return me.likes.remove(x.uid) ? Api.both("1", "已移出白名单") : Api.both("0", "不在白名单中");
	}

	// c=WhiteList&a=List (whom I like), ListMe (who likes me), ListEach (both): page; the newest like first.
	Map<String, Object> likes(User me, Req r, String which) {
		List<String[]> pairs = new ArrayList<>();
		for (User x : api.users.values()) {
			boolean mine = me.likes.contains(x.uid), theirs = x.likes.contains(me.uid);
			if (which.equals("List") ? mine : which.equals("ListMe") ? theirs : mine && theirs) {
				String a = likedAt.getOrDefault(me.uid + ">" + x.uid, ""), b = likedAt.getOrDefault(x.uid + ">" + me.uid, "");
				String when = which.equals("List") ? a : which.equals("ListMe") ? b : a.compareTo(b) > 0 ? a : b;
				pairs.add(new String[] { x.uid, when });
			}
		}
		pairs.sort((p, q) -> q[1].compareTo(p[1]));
		int today = 0;
		for (String[] p : pairs) {
			today += p[1].startsWith(LocalDate.now().toString()) ? 1 : 0;
		}
		List<Object> users = new ArrayList<>();
		for (String[] p : page(pairs, r, PAGE)) {
			Map<String, Object> c = card(me, api.users.get(p[0]));
			c.put("create_date", p[1]);
			users.add(c);
		}
		Map<String, Object> m = Api.result("1", "");
		m.put("users", users);
		// the me tab reads the likes as userList (UserListCallback)
		m.put("userList", users);
		m.put("cnt", String.valueOf(pairs.size()));
		m.put("cntnow", String.valueOf(today));
		return m;
	}

	/** Members of the other sex, neither blocked by me nor blocking me, in the order they joined. */
	List<String> candidates(User me) {
		List<String> ids = new ArrayList<>();
		for (User x : api.users.values()) {
			if (x != me && !x.get("sex").equals(me.get("sex")) && !me.blocked.contains(x.uid) && !x.blocked.contains(me.uid)) {
				ids.add(x.uid);
			}
		}
		return ids;
	}

	/** A list answer: each member as a card with every key the app's user-list parsers read. */
	Map<String, Object> list(User me, String key, List<String> ids, String info) {
		List<Object> cards = new ArrayList<>();
		for (String id : ids) {
			cards.add(card(me, api.users.get(id)));
		}
		Map<String, Object> m = Api.result("1", info);
		m.put(key, cards);
		return m;
	}

	/** A member as the list parsers of JsonParser read one (parseUserList, parseNearbyUsers, parseUsersWithHi, parseUserDetails). */
	Map<String, Object> card(User me, User x) {
		double[] here = place(me), there = place(x);
		String head = x.get("filename");
		Map<String, Object> c = Api.obj("uid", x.uid, "nickname", x.get("nickname"), "age", String.valueOf(x.age()), "birthday",
				x.get("birthday"), "height", code(x.get("height")), "live_province", code(x.get("live_province")), "live_city",
				code(x.get("live_city")), "filename", head, "imgUrl", head, "imgThumUrl", head, "ischeck", head.isEmpty() ? "0" : "1",
				"pic_upload", String.valueOf(album(x).size()), "hobby", x.get("hobby"), "special", x.get("special"), "school",
				x.get("school"), "income", x.get("income"), "mobile_no", x.get("mobile_no_achieve"), "idcard", x.get("idcard_achieve"),
				"property", x.get("property_achieve"), "school_achieve", x.get("school_achieve"), "money", x.get("money"));
		c.put("whited", String.valueOf(likedBy(x.uid)));
		c.put("iswhite", me.likes.contains(x.uid) ? "1" : "0");
		c.put("isHi", me.greeted.contains(x.uid) ? "1" : "0");
		c.put("online", online(x));
		c.put("distance", here == null || there == null ? "" : distance(km(here, there)));
		c.put("create_date", x.get("create_time"));
		return c;
	}

	/** How many members like this one. */
	int likedBy(String uid) {
		int n = 0;
		for (User x : api.users.values()) {
			n += x.likes.contains(uid) ? 1 : 0;
		}
		return n;
	}

	/** Activity: days logged in, likes given, and posts, comments and praises written. */
	int activity(User u) {
		return number(u.get("login_day")) + u.likes.size() + api.talk.activity(u.uid);
	}

	/** Gifts received, counted by number. */
	int gifts(User u) {
		int n = 0;
		for (Api.Gift g : api.gifts) {
			n += g.to.equals(u.uid) ? Math.max(1, number(g.num)) : 0;
		}
		return n;
	}

	String online(User u) {
		return api.sessions.containsValue(u.uid) ? "1" : "0";
	}

	List<Img> album(User u) {
		return albums.computeIfAbsent(u.uid, k -> new ArrayList<>());
	}

	/** The photo an ImgSetHead/ImgDel request names: id=..., or (as the app sends it) a parameter named by the id. */
	Img img(User me, Req r) {
		for (Img x : album(me)) {
			if (x.id.equals(r.get("id")) || r.q.containsKey(x.id)) {
				return x;
			}
		}
		return null;
	}

	/** A success that the app merges into its user: the album and the head. */
	Map<String, Object> merged(User me, String info) {
		Map<String, Object> m = Api.result("1", info);
		m.put("filename", me.get("filename"));
		m.put("imgs", imgs(me));
		return m;
	}

	/** Where the member last logged in (latitude, longitude), or null. */
	static double[] place(User u) {
		try {
			double lat = Double.parseDouble(u.get("latitude")), lon = Double.parseDouble(u.get("longitude"));
			return Math.abs(lat) < 1e-6 && Math.abs(lon) < 1e-6 ? null : new double[] { lat, lon };
		} catch (NumberFormatException e) {
			return null;
		}
	}

	/** Great-circle distance in kilometres. */
	static double km(double[] a, double[] b) {
		double dLat = Math.toRadians(b[0] - a[0]), dLon = Math.toRadians(b[1] - a[1]);
		double h = Math.pow(Math.sin(dLat / 2), 2)
				+ Math.cos(Math.toRadians(a[0])) * Math.cos(Math.toRadians(b[0])) * Math.pow(Math.sin(dLon / 2), 2);
		return 2 * 6371 * Math.asin(Math.sqrt(h));
	}

	static String distance(double km) {
		return km < 1 ? Math.round(km * 1000) + "m" : String.format("%.1fkm", km);
	}

	/** Hobby or character codes as the names the app gives them (ProfileOptions). */
	static String names(String codes, boolean hobby) {
		List<String> names = new ArrayList<>();
		for (String code : codes.split(",")) {
			if (!code.trim().isEmpty()) {
				names.add(hobby ? ProfileOptions.getHobby(code.trim()) : ProfileOptions.getPersonality(code.trim()));
			}
		}
		return String.join(",", names);
	}

	/** The filter asks for a verification (1) that the member has. */
	static boolean verified(Req r, String filter, User x, String key) {
		return !r.get(filter).equals("1") || x.get(key).equals("1");
	}

	/** Education codes in ascending order (ValueMapper.getEducationCode: 5 is the lowest, then 1 to 4); -1 for none. */
	static int rank(String school) {
		int c = number(school);
		return c == 5 ? 0 : c > 0 ? c : -1;
	}

	/** A stored number or area code as the app parses it: "0" when blank or not a number. */
	static String code(String v) {
		return v.matches("\\d+") ? v : "0";
	}

	static int number(String v) {
		try {
			return Integer.parseInt(v.trim());
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	/** The page of a list that the request's page (0 = first) names. */
	static <T> List<T> page(List<T> all, Req r, int size) {
		int from = Math.max(0, number(r.get("page"))) * size;
		return from >= all.size() ? new ArrayList<>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
	}
}
