// Stand-in for the app's PHP backend (not part of the app): c=Talk: posts, comments, likes and topics.
package server;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import server.Api.Req;
import server.Api.User;

final class TalkApi {

	/** A post; comments oldest first. */
	static final class Post {
		String id, uid, content, imgs, topicId, time;
		final List<Comment> comments = new ArrayList<>();
		/** Who praised it, by uid. */
		final Set<String> praised = new LinkedHashSet<>();
		/** Comments by others that the poster has seen (have_new counts the rest). */
		int seen;
		boolean deleted;
	}

	static final class Comment {
		String id, uid, toUid, talkId, commentId, content, time;
	}

	static final class Topic {
		String id, title, content, img, time;
		final Set<String> praised = new LinkedHashSet<>();
	}

	private final Api api;
	/** Posts, oldest first. */
	final List<Post> posts = new ArrayList<>();
	final Map<String, Topic> topics = new LinkedHashMap<>();

	TalkApi(Api api) {
		this.api = api;
	}

	/** The answer to an action ("Controller/action"), or null for one this controller does not know. */
	Map<String, Object> route(User me, String action, Req r) {
		switch (action) {
		case "Talk/":
			return talks(me, r, null, false);
		case "Talk/GetTalk":
			return talks(me, r, api.users.containsKey(r.get("uid")) ? r.get("uid") : me.uid, false);
		case "Talk/GetMyTopic":
			return talks(me, r, me.uid, true);
		case "Talk/Comment":
			return comment(me, r);
		case "Talk/GetComment":
			return comments(me, r);
		case "Talk/Praise":
			return praise(me, r);
		case "Talk/DelTalk":
			return delete(me, r);
		case "Talk/PubTalk":
			return publish(me, r);
		case "Talk/TopicList":
			return topicList(me, r);
		case "Talk/Topic":
			return topic(me, r);
		case "Talk/PraiseTopic":
			return praiseTopic(me, r);
		default:
			return null;
		}
	}

	/** Two topics and a few posts of seed members, one of them in a topic, with a comment and a praise. */
	void seed() {
		topic("周末你一般做什么？", "说说你的周末，也许有人和你一样。");
		topic("理想中的另一半", "你心目中的另一半是什么样子？");
		List<User> members = new ArrayList<>(api.users.values());
		String[] texts = { "今天天气很好，出去走走。", "周末去爬山，有一起的吗？", "刚看完一部电影，很感动。", "喜欢安静地看书。" };
		for (int i = 0; i < texts.length; i++) {
			Post p = post(members.get(i), texts[i], "", i == 1 ? "1" : "0");
			p.time = LocalDateTime.now().minusHours(texts.length - i).format(Api.TIME);
		}
		comment(members.get(1).uid, posts.get(0), null, "是啊，天气真好！").time = posts.get(0).time;
		posts.get(0).praised.add(members.get(3).uid);
	}

	// c=Talk (feed, everyone's), GetTalk (uid's), GetMyTopic (mine in topics): page (0 = first), size; newest first.
	Map<String, Object> talks(User me, Req r, String uid, boolean inTopics) {
		List<Post> list = new ArrayList<>();
		for (Post p : posts) {
			if (!p.deleted && (uid == null ? !me.blocked.contains(p.uid) : p.uid.equals(uid)) && (!inTopics || !p.topicId.equals("0"))) {
				list.add(p);
			}
		}
		Collections.reverse(list);
		int size = UserApi.number(r.get("size"));
		Map<String, Object> m = Api.result("1", "");
		m.put("talks", items(me, UserApi.page(list, r, size > 0 ? size : UserApi.PAGE)));
		return m;
	}

	// c=Talk&a=Comment: talkID, content, commentID (the comment replied to, "0" for none).
	Map<String, Object> comment(User me, Req r) {
		Post p = post(r.get("talkID"));
		if (p == null) {
			return Api.both("0", "动态已被删除");
		}
		String content = r.get("content").trim();
		if (content.isEmpty()) {
			return Api.both("0", "评论内容不能为空");
		}
		Comment to = null;
		String replyTo = r.get("commentID");
		if (!replyTo.isEmpty() && !replyTo.equals("0")) {
			for (Comment x : p.comments) {
				to = x.id.equals(replyTo) ? x : to;
			}
			if (to == null) {
				return Api.both("0", "评论不存在");
			}
		}
		comment(me.uid, p, to, content);
		Map<String, Object> m = Api.result("1", "评论成功");
		m.put("status", "0");
		m.put("message", "success");
		return m;
	}

	// c=Talk&a=GetComment: talkID, page (of 20: DtContentActivity, the screen of all comments, loads only page 0); comments
	// oldest first, new style message{message:[...]} and legacy comments[].
	Map<String, Object> comments(User me, Req r) {
		Post p = post(r.get("talkID"));
		if (p == null) {
			// DtContentActivity takes an answer without "message" for a deleted post
			return Api.result("0", "动态已被删除");
		}
		if (p.uid.equals(me.uid)) {
			p.seen = others(p);
		}
		List<Object> list = new ArrayList<>();
		for (Comment c : UserApi.page(p.comments, r, 20)) {
			list.add(item(c));
		}
		Map<String, Object> m = Api.result("1", "");
		m.put("status", "0");
		m.put("message", Api.obj("message", list));
		m.put("comments", list);
		return m;
	}

	// c=Talk&a=Praise: talkID; once per member.
	Map<String, Object> praise(User me, Req r) {
		Post p = post(r.get("talkID"));
		if (p == null) {
			return Api.both("0", "动态已被删除");
		}
		return p.praised.add(me.uid) ? Api.both("1", "点赞成功") : Api.both("0", "已经赞过了");
	}

	// c=Talk&a=DelTalk: talkID; only the poster's own.
	Map<String, Object> delete(User me, Req r) {
		Post p = post(r.get("talkID"));
		if (p == null) {
			return Api.result("0", "动态不存在");
		}
		if (!p.uid.equals(me.uid)) {
			return Api.result("0", "只能删除自己的动态");
		}
		p.deleted = true;
		return Api.result("1", "删除成功");
	}

	// c=Talk&a=PubTalk: content and the pictures upimg1..N (multipart), or the GET form with upimg1 empty; topicID.
	Map<String, Object> publish(User me, Req r) {
		String topicId = r.get("topicID").trim();
		if (!topicId.matches("[1-9]\\d*")) {
			topicId = "0";
		} else if (!topics.containsKey(topicId)) {
			return Api.result("0", "话题不存在");
		}
		List<String> urls = new ArrayList<>();
		for (int i = 1; r.q.containsKey("upimg" + i) || r.files.containsKey("upimg" + i); i++) {
			byte[] data = r.files.get("upimg" + i);
			if (data != null && data.length > 0) {
				urls.add(api.saveFile(r, r.fileNames.get("upimg" + i), data));
			}
		}
		String content = r.get("content").trim();
		if (content.isEmpty() && urls.isEmpty()) {
			return Api.result("0", "内容跟图片至少发表一样");
		}
		post(me, content, String.join(",", urls), topicId);
		return Api.result("1", "发布成功");
	}

	// c=Talk&a=TopicList: page; newest first.
	Map<String, Object> topicList(User me, Req r) {
		List<Topic> list = new ArrayList<>(topics.values());
		Collections.reverse(list);
		List<Object> items = new ArrayList<>();
		for (Topic t : UserApi.page(list, r, UserApi.PAGE)) {
			items.add(item(t));
		}
		Map<String, Object> m = Api.result("1", "");
		m.put("topics", items);
		return m;
	}

	// c=Talk&a=Topic: topicID, page; the topic with who praised it, and a page of its posts.
	Map<String, Object> topic(User me, Req r) {
		Topic t = topics.get(r.get("topicID"));
		if (t == null) {
			return Api.result("0", "话题不存在");
		}
		Map<String, Object> topic = item(t);
		topic.put("ispraise", t.praised.contains(me.uid) ? "1" : "0");
		topic.put("praise", praises(t.praised));
		List<Post> list = new ArrayList<>();
		for (Post p : posts) {
			if (!p.deleted && p.topicId.equals(t.id)) {
				list.add(p);
			}
		}
		Collections.reverse(list);
		Map<String, Object> m = Api.result("1", "");
		m.put("topic", topic);
		m.put("talks", items(me, UserApi.page(list, r, UserApi.PAGE)));
		return m;
	}

	// c=Talk&a=PraiseTopic: topicID; once per member.
	Map<String, Object> praiseTopic(User me, Req r) {
		Topic t = topics.get(r.get("topicID"));
		if (t == null) {
			return Api.result("0", "话题不存在");
		}
		return t.praised.add(me.uid) ? Api.result("1", "点赞成功") : Api.result("0", "已经赞过了");
	}

	/** How many posts a member has (GetUserInfo's talkNum). */
	int posts(String uid) {
		int n = 0;
		for (Post p : posts) {
			n += !p.deleted && p.uid.equals(uid) ? 1 : 0;
		}
		return n;
	}

	/** Whether the member has posted on the day (yyyy-MM-dd), or ever when day is "" (a post deleted since counts). */
	boolean posted(String uid, String day) {
		for (Post p : posts) {
			if (p.uid.equals(uid) && p.time.startsWith(day)) {
				return true;
			}
		}
		return false;
	}

	/** Posts, comments and praises a member has written (part of the activity ranking). */
	int activity(String uid) {
		int n = 0;
		for (Post p : posts) {
			n += (p.uid.equals(uid) ? 1 : 0) + (p.praised.contains(uid) ? 1 : 0);
			for (Comment c : p.comments) {
				n += c.uid.equals(uid) ? 1 : 0;
			}
		}
		return n;
	}

	Post post(User u, String content, String imgs, String topicId) {
		Post p = new Post();
		p.id = String.valueOf(++api.lastId);
		p.uid = u.uid;
		p.content = content;
		p.imgs = imgs;
		p.topicId = topicId;
		p.time = LocalDateTime.now().format(Api.TIME);
		posts.add(p);
		return p;
	}

	/** A member's comment on a post, or reply to one of its comments (to). */
	Comment comment(String uid, Post p, Comment to, String content) {
		Comment c = new Comment();
		c.id = String.valueOf(++api.lastId);
		c.uid = uid;
		c.toUid = to == null ? "0" : to.uid;
		c.talkId = p.id;
		c.commentId = to == null ? "0" : to.id;
		c.content = content;
		c.time = LocalDateTime.now().format(Api.TIME);
		p.comments.add(c);
		return c;
	}

	Topic topic(String title, String content) {
		Topic t = new Topic();
		t.id = String.valueOf(topics.size() + 1);
		t.title = title;
		t.content = content;
		t.img = "";
		t.time = LocalDateTime.now().format(Api.TIME);
		topics.put(t.id, t);
		return t;
	}

	/** A post that is there (not deleted), by id. */
	Post post(String id) {
		for (Post p : posts) {
			if (p.id.equals(id) && !p.deleted) {
				return p;
			}
		}
		return null;
	}

	int others(Post p) {
		int n = 0;
		for (Comment c : p.comments) {
			n += c.uid.equals(p.uid) ? 0 : 1;
		}
		return n;
	}

	/** Posts as JsonParser.parseTalks reads them, with title (sign 1) and praise[] (sign 2) on each. */
	List<Object> items(User me, List<Post> list) {
		List<Object> items = new ArrayList<>();
		for (Post p : list) {
			User u = api.users.get(p.uid);
			Topic t = topics.get(p.topicId);
			Map<String, Object> m = Api.obj("id", p.id, "uid", p.uid, "nickname", u.get("nickname"), "filename", u.get("filename"),
					"age", String.valueOf(u.age()), "whited", String.valueOf(api.user.likedBy(p.uid)), "iswhite",
					me.likes.contains(p.uid) ? "1" : "0", "ischeck", u.get("filename").isEmpty() ? "0" : "1", "content", p.content,
					"imgs", p.imgs, "title", t == null ? "" : t.title, "praises", String.valueOf(p.praised.size()), "comments",
					String.valueOf(p.comments.size()), "ispraise", p.praised.contains(me.uid) ? "1" : "0", "topic_id", p.topicId,
					"status", "1", "create_time", p.time, "have_new", String.valueOf(p.uid.equals(me.uid) ? others(p) - p.seen : 0));
			m.put("praise", praises(p.praised));
			List<Object> comments = new ArrayList<>();
			for (Comment c : p.comments) {
				comments.add(item(c));
			}
			m.put("comment", comments);
			items.add(m);
		}
		return items;
	}

	Map<String, Object> item(Comment c) {
		User u = api.users.get(c.uid), to = api.users.get(c.toUid);
		return Api.obj("id", c.id, "uid", c.uid, "to_uid", c.toUid, "talk_id", c.talkId, "comment_id", c.commentId, "nickname",
				u.get("nickname"), "to_nickname", to == null ? "" : to.get("nickname"), "content", c.content, "create_time", c.time);
	}

	Map<String, Object> item(Topic t) {
		int n = 0;
		for (Post p : posts) {
			n += !p.deleted && p.topicId.equals(t.id) ? 1 : 0;
		}
		return Api.obj("id", t.id, "title", t.title, "content", t.content, "img_file", t.img, "praises",
				String.valueOf(t.praised.size()), "comments", String.valueOf(n), "status", "1", "admin_id", "1", "create_time", t.time);
	}

	/** Who praised, as [{uid,filename}]. */
	List<Object> praises(Set<String> uids) {
		List<Object> list = new ArrayList<>();
		for (String uid : uids) {
			list.add(Api.obj("uid", uid, "filename", api.users.get(uid).get("filename")));
		}
		return list;
	}
}
