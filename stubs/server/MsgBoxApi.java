// Stand-in for the app's PHP backend (not part of the app): c=MsgBox (conversations, chat, gifts in chat, questions), c=Notice and c=Setting (chat backgrounds and bubbles).
package server;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import server.Api.Msg;
import server.Api.Notice;
import server.Api.Req;
import server.Api.User;

final class MsgBoxApi {

	/** Items of the letter package (PermissionChecker feature 1, and feature 101 which includes it); "letter" is the package itself. */
	static final Set<String> LETTER_ITEMS = new HashSet<>(Arrays.asList(("letter,14,15,16,79,85,86,87,88,106,107,115,116,117,138,"
			+ "139,140,150,151,157,158,159,163,164,168,44,45,46,81,93,94,95,96,111,112,113,121,122,123,137,144,145,146,154")
			.split(",")));
	/** Items of the memberships (PermissionChecker features 100, 101 and 102) under which a member sees numbers in chat. */
	static final Set<String> VIP_ITEMS = new HashSet<>(Arrays.asList(("vip,41,42,43,80,89,90,91,92,108,109,110,118,119,120,141,142,"
			+ "143,152,153,44,45,46,81,93,94,95,96,111,112,113,121,122,123,137,144,145,146,154").split(",")));
	/** The refusal the app answers by opening the letter package's page (WriteMsgActivity). */
	static final String NO_LETTER = "未开通该服务，开通写信包后即可畅聊";
	static final int PAGE = 10;
	/** Questions of the truth game: the question, then its answers, "|"-separated as ChatMsgAdapter splits type 7. */
	static final String[] QUESTIONS = { "你理想中的另一半是什么样的？|温柔体贴|成熟稳重|幽默风趣", "你能接受异地恋吗？|能|不能|看情况",
			"第一次约会你想去哪里？|看电影|吃饭|逛公园", "你更喜欢哪种生活？|安稳平淡|丰富多彩|随遇而安", "你会为了爱情去另一座城市吗？|会|不会|要看是谁" };
	/** Chat backgrounds (MsgBgAdapter: the first is the default) and bubbles (BorderAdapter: the first is free, bubble n costs item 55+n). */
	static final String[] BACKS = { "默认", "星空", "海滩" }, BORDERS = { "默认", "粉红", "天蓝", "柠檬", "薄荷", "紫罗兰" };
	static final int[] BACK_COLORS = { 0xF2F2F2, 0x283C64, 0xF5DEB3 }, BORDER_COLORS = { 0xFFFFFF, 0xFF8FA3, 0x7EC8F0, 0xFFF176,
			0x9BE3C0, 0xB39DDB };

	private final Api api;
	/** Per user, per peer: the id of the last message of a conversation the user deleted (DelContact). */
	private final Map<String, Map<String, Integer>> cleared = new HashMap<>();
	private final String created = Api.TIME.format(java.time.LocalDateTime.now());

	MsgBoxApi(Api api) {
		this.api = api;
		for (int i = 0; i < BACKS.length; i++) {
			api.files.put("asset/msg_back_" + (i + 1) + ".png", png(BACK_COLORS[i]));
		}
		for (int i = 0; i < BORDERS.length; i++) {
			api.files.put("asset/msg_border_" + (i + 1) + ".png", png(BORDER_COLORS[i]));
		}
	}

	/** The answer to an action ("Controller/action"), or null for one this controller does not know. */
	Map<String, Object> route(User me, String action, Req r) {
		switch (action) {
		case "MsgBox/":
			return conversations(me, r, false);
		case "MsgBox/GetContact":
			return conversations(me, r, true);
		case "MsgBox/DelContact":
			return delContact(me, r);
		case "MsgBox/GetMsg":
			return getMsg(me, r);
		case "MsgBox/GetNewMsg":
			return getNewMsg(me, r);
		case "MsgBox/SendMsg":
			return sendMsg(me, r);
		case "MsgBox/SendQuestion":
			return sendQuestion(me, r);
		case "MsgBox/Answer":
			return answer(me, r);
		case "MsgBox/SendVoice":
			return sendVoice(me, r);
		case "MsgBox/ReadAll":
			return readAll(me);
		case "MsgBox/SendGift":
			return api.payment.sendGift(me, r);
		case "Notice/":
			return notices(me, r);
		case "Setting/GetMsgBackList":
			return backgrounds(r);
		case "Setting/GetMsgBorderList":
			return borders(r);
		case "Setting/SetMsgBorder":
			return setBorder(me, r);
		default:
			return null;
		}
	}

	static boolean holds(User u, Set<String> items) {
		for (Map.Entry<String, String> e : u.power.entrySet()) {
			if (e.getValue().equals("1") && items.contains(e.getKey())) {
				return true;
			}
		}
		return false;
	}

	static int page(Req r) {
		try {
			return Math.max(0, Integer.parseInt(r.get("page").trim()));
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	/** The messages between the user and a peer that the user has not deleted, oldest first. */
	List<Msg> between(User me, String peer) {
		Integer cut = cleared.getOrDefault(me.uid, Map.of()).get(peer);
		List<Msg> list = new ArrayList<>();
		for (Msg x : api.msgs) {
			if ((x.from.equals(me.uid) && x.to.equals(peer) || x.from.equals(peer) && x.to.equals(me.uid))
					&& (cut == null || Integer.parseInt(x.id) > cut)) {
				list.add(x);
			}
		}
		return list;
	}

	/** Text as the viewer gets it: numbers (phone, QQ) in a peer's text show as "******" to a viewer without a membership. */
	String shown(Msg x, User viewer) {
		return x.type.equals("1") && !x.from.equals(viewer.uid) && !holds(viewer, VIP_ITEMS) ? x.content.replaceAll("\\d{5,}", "******")
				: x.content;
	}

	Map<String, Object> message(Msg x, User viewer) {
		return Api.obj("id", x.id, "type", x.type, "create_time", x.time, "from_uid", x.from, "to_uid", x.to, "content",
				shown(x, viewer), "auto_type", x.autoType, "status", x.status, "coin", x.coin);
	}

	static String preview(String type) {
		switch (type) {
		case "2":
			return "[语音]";
		case "3":
			return "[礼物]";
		case "4":
			return "[红包]";
		case "7":
			return "[真心话]";
		default:
			return "[消息]";
		}
	}

	/**
	 * c=MsgBox (page or search): one row per peer, latest conversation first, with the last message as
	 * its tag and the unread count; GetContact: only the peers with whom messages went both ways.
	 */
	Map<String, Object> conversations(User me, Req r, boolean contactsOnly) {
		Map<String, List<Msg>> byPeer = new LinkedHashMap<>();
		for (int i = api.msgs.size() - 1; i >= 0; i--) {
			Msg x = api.msgs.get(i);
			String peer = x.from.equals(me.uid) ? x.to : x.to.equals(me.uid) ? x.from : null;
			if (peer != null && !byPeer.containsKey(peer) && api.users.containsKey(peer)) {
				List<Msg> conv = between(me, peer);
				if (!conv.isEmpty()) {
					byPeer.put(peer, conv);
				}
			}
		}
		String search = r.get("search").trim();
		List<Object> rows = new ArrayList<>();
		for (Map.Entry<String, List<Msg>> e : byPeer.entrySet()) {
			User peer = api.users.get(e.getKey());
			int unread = 0;
			boolean sent = false, got = false;
			for (Msg x : e.getValue()) {
				sent |= x.from.equals(me.uid);
				got |= x.from.equals(peer.uid);
				unread += x.from.equals(peer.uid) && !x.read ? 1 : 0;
			}
			if (contactsOnly && !(sent && got) || !search.isEmpty() && !peer.get("nickname").contains(search) && !peer.uid.equals(search)) {
				continue;
			}
			Msg last = e.getValue().get(e.getValue().size() - 1);
			rows.add(Api.obj("to_uid", peer.uid, "nickname", peer.get("nickname"), "height", zero(peer.get("height")), "filename",
					peer.get("filename"), "live_province", peer.get("live_province"), "birthday", peer.get("birthday"), "have_new",
					String.valueOf(unread), "age", String.valueOf(peer.age()), "ischeck", peer.get("filename").isEmpty() ? "0" : "1",
					"tag", last.type.equals("1") ? shown(last, me) : preview(last.type), "exchanged", sent && got ? "1" : "0"));
		}
		if (search.isEmpty()) {
			int from = Math.min(rows.size(), page(r) * PAGE);
			rows = new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + PAGE)));
		}
		Map<String, Object> m = Api.result("1", "");
		m.put("contactList", rows);
		m.put("haveLetter", holds(me, LETTER_ITEMS) ? "1" : "0");
		return m;
	}

	static String zero(String v) {
		return v.isEmpty() ? "0" : v;
	}

	// c=MsgBox&a=DelContact: the conversation leaves the user's lists until a new message comes.
	Map<String, Object> delContact(User me, Req r) {
		List<Msg> conv = between(me, r.get("toUid"));
		if (conv.isEmpty()) {
			return Api.result("0", "联系人不存在");
		}
		cleared.computeIfAbsent(me.uid, k -> new HashMap<>()).put(r.get("toUid"), Integer.parseInt(conv.get(conv.size() - 1).id));
		return Api.result("1", "删除成功");
	}

	// c=MsgBox&a=GetMsg (page, toUid): a page of the conversation, latest page first, with the peer's
	// details; it reads the peer's messages. Unread messages need the letter package.
	Map<String, Object> getMsg(User me, Req r) {
		User peer = api.users.get(r.get("toUid"));
		if (peer == null || peer == me) {
			return Api.result("0", "用户不存在");
		}
		List<Msg> conv = between(me, peer.uid);
		boolean letter = holds(me, LETTER_ITEMS);
		List<Object> list = new ArrayList<>();
		for (Msg x : conv) {
			if (!letter && x.from.equals(peer.uid) && !x.read) {
				return Api.result("0", NO_LETTER);
			}
		}
		int end = Math.max(0, conv.size() - page(r) * PAGE);
		for (Msg x : conv.subList(Math.max(0, end - PAGE), end)) {
			list.add(message(x, me));
		}
		for (Msg x : conv) {
			x.read |= x.from.equals(peer.uid);
		}
		Map<String, Object> m = Api.result("1", "");
		m.put("messages", String.valueOf(api.unread(me)));
		m.put("messageList", list);
		m.put("black", me.blocked.contains(peer.uid) ? "1" : "0");
		m.put("white", me.likes.contains(peer.uid) ? "1" : "0");
		m.put("nickname", peer.get("nickname"));
		m.put("filename", peer.get("filename"));
		m.put("ischeck", peer.get("filename").isEmpty() ? "0" : "1");
		m.put("msg_border", peer.get("msg_border"));
		m.put("haveLetter", letter ? "1" : "0");
		return m;
	}

	// c=MsgBox&a=GetNewMsg (toUid): the peer's unread messages, now read; without the letter package none.
	Map<String, Object> getNewMsg(User me, Req r) {
		boolean letter = holds(me, LETTER_ITEMS);
		List<Object> list = new ArrayList<>();
		for (Msg x : api.msgs) {
			if (letter && x.from.equals(r.get("toUid")) && x.to.equals(me.uid) && !x.read) {
				x.read = true;
				list.add(message(x, me));
			}
		}
		Map<String, Object> m = Api.result(letter ? "1" : "0", letter ? "" : NO_LETTER);
		m.put("messages", String.valueOf(api.unread(me)));
		m.put("messageList", list);
		return m;
	}

	/** Why the user may not send to the peer, or null: an unknown peer, a block by the peer, no letter package. */
	String refusal(User me, User to) {
		if (to == null || to == me) {
			return "用户不存在";
		}
		if (to.blocked.contains(me.uid)) {
			return "对方已将你加入黑名单，无法发送消息";
		}
		return holds(me, LETTER_ITEMS) ? null : NO_LETTER;
	}

	Msg send(User from, User to, String type, String content) {
		api.message(from, to, type, content);
		return api.msgs.get(api.msgs.size() - 1);
	}

	// c=MsgBox&a=SendMsg (toUid, content; questionID for a reply to one of the peer's questions of type 8 or 10).
	Map<String, Object> sendMsg(User me, Req r) {
		User to = api.users.get(r.get("toUid"));
		String content = r.get("content").trim();
		if (content.isEmpty()) {
			return Api.result("0", "发送内容不能为空");
		}
		String why = refusal(me, to);
		if (why != null) {
			return Api.result("0", why);
		}
		Msg question = null;
		if (!r.get("questionID").isEmpty()) {
			for (Msg x : api.msgs) {
				if (x.id.equals(r.get("questionID")) && x.from.equals(to.uid) && x.to.equals(me.uid)
						&& (x.type.equals("8") || x.type.equals("10"))) {
					question = x;
				}
			}
			if (question == null) {
				return Api.result("0", "问题不存在");
			}
			if (question.status.equals("1")) {
				return Api.result("0", "已经回复过了");
			}
			question.status = "1";
		}
		send(me, to, "1", content);
		return Api.result("1", "发送成功");
	}

	// c=MsgBox&a=SendQuestion (toUid): the next truth-game question this user has not yet asked the peer.
	Map<String, Object> sendQuestion(User me, Req r) {
		User to = api.users.get(r.get("toUid"));
		String why = refusal(me, to);
		if (why != null) {
			return Api.result("0", why);
		}
		Set<String> asked = new HashSet<>();
		for (Msg x : api.msgs) {
			if (x.type.equals("7") && x.from.equals(me.uid) && x.to.equals(to.uid)) {
				asked.add(x.questionId);
			}
		}
		for (int i = 0; i < QUESTIONS.length; i++) {
			if (!asked.contains(String.valueOf(i + 1))) {
				Msg x = send(me, to, "7", QUESTIONS[i]);
				x.questionId = String.valueOf(i + 1);
				Map<String, Object> m = Api.result("1", "发送成功");
				m.put("questionID", x.id);
				m.put("question", x.content);
				return m;
			}
		}
		return Api.result("0", "真心话的问题都问过了");
	}

	// c=MsgBox&a=Answer (toUid: the asker, content: one of the answers, questionID: the question's message): the answer goes to the asker's chat.
	Map<String, Object> answer(User me, Req r) {
		User to = api.users.get(r.get("toUid"));
		String why = refusal(me, to);
		if (why != null) {
			return Api.result("0", why);
		}
		Msg question = null;
		for (Msg x : api.msgs) {
			if (x.id.equals(r.get("questionID")) && x.type.equals("7") && x.from.equals(to.uid) && x.to.equals(me.uid)) {
				question = x;
			}
		}
		if (question == null) {
			return Api.result("0", "问题不存在");
		}
		String[] parts = question.content.split("\\|");
		String answer = r.get("content").trim();
		if (answer.isEmpty() || !Arrays.asList(parts).subList(1, parts.length).contains(answer)) {
			return Api.result("0", "请选择一个答案");
		}
		if (question.status.equals("1")) {
			return Api.result("0", "已经回答过了");
		}
		question.status = "1";
		send(me, to, "1", "真心话：" + parts[0] + " 我的回答：" + answer);
		return Api.result("1", "回答成功");
	}

	// c=MsgBox&a=SendVoice (toUid; multipart file upvoice, .amr): kept under /upload/; content is "url|file name|seconds".
	Map<String, Object> sendVoice(User me, Req r) {
		byte[] data = r.files.get("upvoice");
		if (data == null || data.length == 0) {
			return Api.result("0", "语音发送失败，请重新录制");
		}
		User to = api.users.get(r.get("toUid"));
		String why = refusal(me, to);
		if (why != null) {
			return Api.result("0", why);
		}
		String name = r.fileNames.get("upvoice");
		Msg x = send(me, to, "2", api.saveFile(r, name, data) + "|" + name + "|" + amrSeconds(data));
		Map<String, Object> m = Api.result("1", "发送成功");
		m.put("content", x.content);
		return m;
	}

	/** The length of an AMR-NB recording in whole seconds (20 ms a frame), 0 for anything else. */
	static int amrSeconds(byte[] data) {
		byte[] head = "#!AMR\n".getBytes(java.nio.charset.StandardCharsets.ISO_8859_1);
		if (data.length < head.length || !Arrays.equals(Arrays.copyOf(data, head.length), head)) {
			return 0;
		}
		int[] size = { 12, 13, 15, 17, 19, 20, 26, 31, 5, 0, 0, 0, 0, 0, 0, 0 };
		int frames = 0;
		for (int i = head.length; i < data.length; i += 1 + size[data[i] >> 3 & 0xF]) {
			frames++;
		}
		return frames / 50;
	}

	// c=MsgBox&a=ReadAll: every notice to the user is read, and with the letter package every message.
	Map<String, Object> readAll(User me) {
		boolean letter = holds(me, LETTER_ITEMS);
		for (Msg x : api.msgs) {
			x.read |= letter && x.to.equals(me.uid);
		}
		for (Notice n : api.notices) {
			n.read |= n.to.equals(me.uid);
		}
		return Api.result("1", "已全部标为已读");
	}

	// c=Notice (page): the user's notices, latest first; a page shown is read.
	Map<String, Object> notices(User me, Req r) {
		List<Notice> mine = new ArrayList<>();
		for (int i = api.notices.size() - 1; i >= 0; i--) {
			if (api.notices.get(i).to.equals(me.uid)) {
				mine.add(api.notices.get(i));
			}
		}
		int from = Math.min(mine.size(), page(r) * PAGE);
		List<Object> list = new ArrayList<>();
		for (Notice n : mine.subList(from, Math.min(mine.size(), from + PAGE))) {
			list.add(Api.obj("to_uid", n.to, "create_time", n.time, "content", n.content, "action", n.action, "isread", n.read ? "1" : "0"));
			n.read = true;
		}
		Map<String, Object> m = Api.result("1", "");
		m.put("noticeList", list);
		return m;
	}

	static String asset(Req r, String name) {
		return "http://" + r.host + "/upload/asset/" + name;
	}

	// c=Setting&a=GetMsgBackList
	Map<String, Object> backgrounds(Req r) {
		List<Object> list = new ArrayList<>();
		for (int i = 0; i < BACKS.length; i++) {
			list.add(Api.obj("id", String.valueOf(i + 1), "name", BACKS[i], "image", asset(r, "msg_back_" + (i + 1) + ".png"), "create_time",
					created));
		}
		Map<String, Object> m = Api.result("1", "");
		m.put("msgBackList", list);
		return m;
	}

	// c=Setting&a=GetMsgBorderList
	Map<String, Object> borders(Req r) {
		List<Object> list = new ArrayList<>();
		for (int i = 0; i < BORDERS.length; i++) {
			list.add(Api.obj("id", String.valueOf(i + 1), "name", BORDERS[i], "list_image", asset(r, "msg_border_" + (i + 1) + ".png"),
					"create_time", created));
		}
		Map<String, Object> m = Api.result("1", "");
		m.put("msgBorderList", list);
		return m;
	}

	// c=Setting&a=SetMsgBorder (msg_border): the first bubble is free; bubble n needs item 55+n, bought with coins (Payment&a=pay).
	Map<String, Object> setBorder(User me, Req r) {
		int n;
		try {
			n = Integer.parseInt(r.get("msg_border").trim());
		} catch (NumberFormatException e) {
			n = 0;
		}
		if (n < 1 || n > BORDERS.length) {
			return Api.result("0", "气泡不存在");
		}
		if (n > 1 && !"1".equals(me.power.get(String.valueOf(55 + n)))) {
			return Api.result("0", "请先购买该气泡");
		}
		me.p.put("msg_border", String.valueOf(n));
		Map<String, Object> m = Api.result("1", "设置成功");
		m.put("msg_border", me.get("msg_border"));
		return m;
	}

	/** A small plain picture: a 48x48 PNG of one colour. */
	static byte[] png(int rgb) {
		java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(48, 48, java.awt.image.BufferedImage.TYPE_INT_RGB);
		for (int y = 0; y < 48; y++) {
			for (int x = 0; x < 48; x++) {
				img.setRGB(x, y, rgb);
			}
		}
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		try {
			javax.imageio.ImageIO.write(img, "png", out);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		return out.toByteArray();
	}

	/** Test hook: a text message from one user to another, as the server's own call. */
	void sendMessage(String fromUid, String toUid, String text) {
		synchronized (api) {
			api.message(api.users.get(fromUid), api.users.get(toUid), "1", text);
		}
	}
}
