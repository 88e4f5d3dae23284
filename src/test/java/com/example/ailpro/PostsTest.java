package com.example.ailpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.example.ailpro.activity.DetailsGalleryActivity;
import com.example.ailpro.activity.DtContentActivity;
import com.example.ailpro.activity.HuatiActivity;
import com.example.ailpro.activity.HuatiContentActivity;
import com.example.ailpro.activity.Info_DetailsActivity;
import com.example.ailpro.activity.LoginActivity;
import com.example.ailpro.activity.MiLianActivity;
import com.example.ailpro.activity.TestMainActivity;
import com.example.ailpro.activity.TuiJianActivity;
import com.example.ailpro.main.MyDynamicActivity;
import com.example.ailpro.model.Comment;
import com.example.ailpro.model.Talk;
import com.example.ailpro.model.UserInfo;
import com.example.ailpro.pic.BitmapSaver;
import com.example.ailpro.pic.ImageGridActivity;
import com.example.ailpro.pic.PhotoActivity;
import com.example.ailpro.pic.PublishedActivity;
import com.example.ailpro.pic.TestPicActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Posts, topics and publishing photos. */
@RunWith(RobolectricTestRunner.class)
public class PostsTest {

	/** Registers a man and follows the app to its main screen. */
	static Activity main() {
		AppRun.register("1");
		Activity picks = AppRun.launch();
		if (picks instanceof TuiJianActivity) {
			picks = AppRun.tap(picks, R.id.xd_current_position);
		}
		assertEquals(TestMainActivity.class, picks.getClass());
		return picks;
	}

	/** Logs in as a member through the login screen, as the registration screen's link opens it; returns the main screen. */
	static Activity loginAs(String uid) {
		Activity login = AppRun.start(new Intent(AppRun.application(), LoginActivity.class));
		String[] account = AppRun.server().account(uid);
		((EditText) ((ViewGroup) login.findViewById(R.id.dropEdit)).getChildAt(0)).setText(account[0]);
		((EditText) login.findViewById(R.id.et_account)).setText(account[1]);
		Activity main = AppRun.tap(login, R.id.btn_login);
		if (main instanceof TuiJianActivity) {
			main = AppRun.tap(main, R.id.xd_current_position);
		}
		assertEquals(TestMainActivity.class, main.getClass());
		return main;
	}

	/** The Intent that the main screen gives its TabHost for a tab. */
	static Intent tab(Activity main, String tag) {
		TabHost host = (TabHost) main.findViewById(R.id.main_tabhost);
		return shadowOf(shadowOf(host).getSpecByTag(tag)).getContentAsIntent();
	}

	/** Taps an item of a list or grid and follows what it opens. */
	static Activity item(Activity screen, int listId, int position) {
		AdapterView<?> list = (AdapterView<?>) screen.findViewById(listId);
		list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
		return AppRun.follow(screen);
	}

	/** A small picture file. */
	static File picture(File file, int color) throws IOException {
		file.getParentFile().mkdirs();
		Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
		bitmap.eraseColor(color);
		try (FileOutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
		}
		return file;
	}

	@Test
	public void aPostWithTwoPhotosShowsInTheFeed() throws Exception {
		Activity main = main();
		main.findViewById(R.id.tab1).performClick();
		Activity pub = AppRun.tap(main, R.id.headImage_right);
		assertEquals(PublishedActivity.class, pub.getClass());
		// an empty post
		pub.findViewById(R.id.top_right).performClick();
		assertEquals("内容跟图片至少发表一样", ShadowToast.getTextOfLatestToast());
		// two pictures of an album
		File dir = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera");
		MatrixCursor album = new MatrixCursor(new String[] { MediaStore.Images.Media.BUCKET_ID, MediaStore.Images.Media.DATA });
		album.addRow(new Object[] { "1", picture(new File(dir, "a.jpg"), 0xffff0000).getPath() });
		album.addRow(new Object[] { "1", picture(new File(dir, "b.jpg"), 0xff00ff00).getPath() });
		ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, new Media(album));
		item(pub, R.id.grid, 0);
		ShadowDialog.getLatestDialog().findViewById(R.id.option_three).performClick();
		Activity albums = AppRun.follow(pub);
		assertEquals(TestPicActivity.class, albums.getClass());
		Activity grid = item(albums, R.id.photo_grid, 0);
		assertEquals(ImageGridActivity.class, grid.getClass());
		item(grid, R.id.photo_grid, 0);
		item(grid, R.id.photo_grid, 1);
		grid.findViewById(R.id.btn_ok).performClick();
		assertTrue(grid.isFinishing());
		InstrumentationRegistry.getInstrumentation().callActivityOnRestart(pub);
		GridView photos = (GridView) pub.findViewById(R.id.grid);
		assertTrue(AppRun.waitFor(() -> photos.getAdapter().getCount() == 3, 5000));
		// a third with the camera
		camera(pub);
		assertTrue(AppRun.waitFor(() -> photos.getAdapter().getCount() == 4, 5000));
		// with the first one's file gone, the upload fails and says so
		((EditText) pub.findViewById(R.id.input)).setText("第一次发动态");
		assertTrue(new File(BitmapSaver.savePath, "a.JPEG").delete());
		pub.findViewById(R.id.top_right).performClick();
		assertTrue(AppRun.waitFor(() -> "网络异常，请检查网络...".equals(ShadowToast.getTextOfLatestToast()), 10000));
		// previewed, the first is removed, and the post goes without it
		Activity preview = item(pub, R.id.grid, 0);
		assertEquals(PhotoActivity.class, preview.getClass());
		preview.findViewById(R.id.btn_delete).performClick();
		InstrumentationRegistry.getInstrumentation().callActivityOnRestart(pub);
		assertTrue(AppRun.waitFor(() -> photos.getAdapter().getCount() == 3, 5000));
		pub.findViewById(R.id.top_right).performClick();
		assertTrue(AppRun.waitFor(() -> texts(ShadowDialog.getLatestDialog()).contains("可在我的个人中心查看"), 10000));
		assertTrue(AppRun.waitFor(pub::isFinishing, 5000));
		Talk top = feed(main).get(0);
		assertEquals("第一次发动态", top.getContent());
		String[] imgs = top.getImgs().split(",");
		assertEquals(2, imgs.length);
		assertTrue(imgs[0].contains("/upload/") && imgs[0].endsWith("b.JPEG"));
		try (InputStream served = new URL(imgs[1]).openStream()) {
			assertTrue(served.readAllBytes().length > 0);
		}
	}

	/** The posts of the discover feed, on the discover tab's screen. */
	static List<Talk> feed(Activity main) {
		Activity discover = AppRun.follow(AppRun.open(tab(main, "fj")));
		ListView list = (ListView) discover.findViewById(R.id.list_view);
		assertTrue(AppRun.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 2, 10000));
		List<Talk> talks = new ArrayList<>();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			if (list.getAdapter().getItem(i) instanceof Talk) {
				talks.add((Talk) list.getAdapter().getItem(i));
			}
		}
		return talks;
	}

	@Test
	public void aPostsDetailTakesCommentsRepliesLikesAndFollows() throws Exception {
		Activity main = main();
		String poster = UserInfo.getInstance(main).getUid(), nick = UserInfo.getInstance(main).getNickname();
		main.findViewById(R.id.tab1).performClick();
		publish(AppRun.tap(main, R.id.headImage_right), "带照片的动态");
		Talk post = feed(main).get(0);
		for (int i = 1; i <= 10; i++) {
			AppRun.server().comment(i % 2 == 0 ? "10001" : "10002", post.getId(), "评论" + i);
		}
		// another member opens it from the poster's profile, 觅恋圈
		main = loginAs("10003");
		Activity profile = AppRun.start(new Intent(main, Info_DetailsActivity.class).putExtra("uid", poster));
		Activity posts = AppRun.tap(profile, R.id.layout_info_laijie);
		assertEquals(MiLianActivity.class, posts.getClass());
		ListView list = (ListView) posts.findViewById(R.id.lv_message_list);
		assertTrue(AppRun.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 1, 5000));
		list.getAdapter().getView(0, null, list).findViewById(R.id.talks_item_tv_more).performClick();
		Activity detail = AppRun.follow(posts);
		assertEquals(DtContentActivity.class, detail.getClass());
		assertEquals(nick, ((TextView) detail.findViewById(R.id.tv_nickname)).getText().toString());
		LinearLayout comments = (LinearLayout) detail.findViewById(R.id.comment_list_root_layout);
		assertTrue(AppRun.waitFor(() -> comments.getChildCount() == 10, 5000));
		CharSequence first = ((TextView) comments.getChildAt(0).findViewById(R.id.tv_comment_content)).getText();
		assertTrue(first.toString().endsWith(":评论1"));
		assertEquals(0xff5986b3, ((Spanned) first).getSpans(0, 1, ForegroundColorSpan.class)[0].getForegroundColor());
		// a comment, then a reply to the first one
		EditText input = (EditText) detail.findViewById(R.id.et_chat_text_content);
		input.setText("拍得真好");
		detail.findViewById(R.id.btn_send_comment).performClick();
		assertTrue(AppRun.waitFor(() -> comments.getChildCount() == 11, 5000));
		assertEquals("评论成功", ShadowToast.getTextOfLatestToast());
		comments.getChildAt(0).findViewById(R.id.ll_comment).performClick();
		input.append("谢谢");
		detail.findViewById(R.id.btn_send_comment).performClick();
		assertTrue(AppRun.waitFor(() -> comments.getChildCount() == 12, 5000));
		String me = AppRun.server().profile("10003", "nickname"), member = first.toString().split(":")[0];
		assertEquals(me + "回复" + member + ":@" + member + " 谢谢",
				((TextView) comments.getChildAt(11).findViewById(R.id.tv_comment_content)).getText().toString());
		// a "&" and "=" stay in the comment
		input.setText("A&B=C");
		detail.findViewById(R.id.btn_send_comment).performClick();
		assertTrue(AppRun.waitFor(() -> comments.getChildCount() == 13, 5000));
		// the reply has been sent, so this is a comment on the post again
		assertEquals(me + ":A&B=C", ((TextView) comments.getChildAt(12).findViewById(R.id.tv_comment_content)).getText().toString());
		// like and follow the poster
		detail.findViewById(R.id.ll_praise).performClick();
		TextView praises = (TextView) detail.findViewById(R.id.tv_praise_count);
		assertTrue(AppRun.waitFor(() -> praises.getText().toString().equals("1"), 5000));
		detail.findViewById(R.id.ll_whited_list).performClick();
		assertTrue(AppRun.waitFor(() -> "已加入白名单".equals(ShadowToast.getTextOfLatestToast()), 5000));
		// the comment count starts a comment and leaves the poster followed
		ShadowToast.reset();
		detail.findViewById(R.id.ll_comment_msg).performClick();
		AppRun.follow(detail);
		assertTrue(input.hasFocus());
		assertNull(ShadowToast.getTextOfLatestToast());
		// emoji
		emoji(detail, R.id.iv_emoji_selection_toggle, input);
		// the picture opens the gallery
		ViewGroup pictures = (ViewGroup) detail.findViewById(R.id.show_dt_images_container);
		pictures.getChildAt(0).performClick();
		assertEquals(DetailsGalleryActivity.class, AppRun.follow(detail).getClass());
		// back on the member's posts, the emoji go to their own comment box
		detail.finish();
		list.getAdapter().getView(0, null, list).findViewById(R.id.ll_talk).performClick();
		AppRun.idle();
		emoji(posts, R.id.send_emoji_button, (EditText) posts.findViewById(R.id.comment_input));
	}

	@Test
	public void aMembersPostsListNewestFirstAndTakeComments() throws Exception {
		Activity main = main();
		String poster = UserInfo.getInstance(main).getUid();
		main.findViewById(R.id.tab1).performClick();
		write(AppRun.tap(main, R.id.headImage_right), "第一条");
		write(AppRun.tap(main, R.id.headImage_right), "第二条");
		main = loginAs("10004");
		Activity profile = AppRun.start(new Intent(main, Info_DetailsActivity.class).putExtra("uid", poster));
		Activity posts = AppRun.tap(profile, R.id.layout_info_laijie);
		assertEquals(MiLianActivity.class, posts.getClass());
		ListView list = (ListView) posts.findViewById(R.id.lv_message_list);
		assertTrue(AppRun.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 3, 5000));
		assertEquals("第二条", ((Talk) list.getAdapter().getItem(0)).getContent());
		assertEquals("第一条", ((Talk) list.getAdapter().getItem(1)).getContent());
		// a comment on the first one, after an empty one
		View row = list.getAdapter().getView(1, null, list);
		row.findViewById(R.id.ll_talk).performClick();
		AppRun.idle();
		posts.findViewById(R.id.btn_send_comment).performClick();
		assertEquals("发送内容不能为空", ShadowToast.getTextOfLatestToast());
		row.findViewById(R.id.ll_talk).performClick();
		AppRun.idle();
		emoji(posts, R.id.send_emoji_button, (EditText) posts.findViewById(R.id.comment_input));
		((EditText) posts.findViewById(R.id.comment_input)).setText("加油");
		posts.findViewById(R.id.btn_send_comment).performClick();
		assertTrue(AppRun.waitFor(() -> "评论成功".equals(ShadowToast.getTextOfLatestToast()), 5000));
		row = list.getAdapter().getView(1, null, list);
		ViewGroup comments = (ViewGroup) row.findViewById(R.id.talks_item_comments);
		assertEquals(1, comments.getChildCount());
		assertEquals("会员10004:加油", ((TextView) comments.findViewById(R.id.comments_details_content_one_line)).getText().toString());
	}

	@Test
	public void myPostsArePublishedCommentedAndDeleted() throws Exception {
		Activity main = main();
		Activity mine = myPosts(main);
		// none yet: the list offers publishing; then the title's publish button
		write(AppRun.tap(mine, R.id.talk_publish_button), "我的第一条");
		write(AppRun.tap(mine, R.id.btn_pub_talk), "我的第二条");
		InstrumentationRegistry.getInstrumentation().callActivityOnPause(mine);
		InstrumentationRegistry.getInstrumentation().callActivityOnResume(mine);
		ListView list = (ListView) mine.findViewById(R.id.talk_listview);
		assertTrue(AppRun.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 3, 5000));
		Talk second = (Talk) list.getAdapter().getItem(0);
		assertEquals("我的第二条", second.getContent());
		assertEquals("我的第一条", ((Talk) list.getAdapter().getItem(1)).getContent());
		// a comment
		list.getAdapter().getView(0, null, list).findViewById(R.id.comments_block).performClick();
		AppRun.idle();
		((EditText) mine.findViewById(R.id.comment_input)).setText("自己顶一下");
		mine.findViewById(R.id.send_comment_button).performClick();
		assertTrue(AppRun.waitFor(() -> "评论成功".equals(ShadowToast.getTextOfLatestToast()), 5000));
		assertEquals(1, second.getCommentList().size());
		// with members' comments it opens in full
		for (int i = 1; i <= 10; i++) {
			AppRun.server().comment("10005", second.getId(), "评论" + i);
		}
		mine = myPosts(main);
		ListView again = (ListView) mine.findViewById(R.id.talk_listview);
		assertTrue(AppRun.waitFor(() -> again.getAdapter() != null && again.getAdapter().getCount() == 3, 5000));
		again.getAdapter().getView(0, null, again).findViewById(R.id.more_comments).performClick();
		Intent detail = shadowOf(AppRun.application()).getNextStartedActivity();
		assertEquals(DtContentActivity.class.getName(), detail.getComponent().getClassName());
		// deleted, it is gone from my posts and the feed, and its detail says so
		again.getAdapter().getView(0, null, again).findViewById(R.id.lay_talk).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm_button).performClick();
		assertTrue(AppRun.waitFor(() -> again.getAdapter().getCount() == 2, 5000));
		assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
		for (Talk t : feed(main)) {
			assertTrue(!t.getId().equals(second.getId()));
		}
		Activity gone = AppRun.start(detail);
		assertTrue(gone.isFinishing());
		assertEquals("动态已被删除", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void topicsAreLikedAndTakePostsAndComments() throws Exception {
		main();
		// nothing starts the topic list: it starts from its Intent
		Activity topics = AppRun.start(new Intent(AppRun.application(), HuatiActivity.class));
		ViewGroup pager = (ViewGroup) topics.findViewById(R.id.huati_view_pager);
		assertTrue(AppRun.waitFor(() -> pager.getChildCount() == 2, 5000));
		assertEquals("理想中的另一半", ((TextView) pager.getChildAt(0).findViewById(R.id.topic_title)).getText().toString());
		assertEquals("周末你一般做什么？", ((TextView) pager.getChildAt(1).findViewById(R.id.topic_title)).getText().toString());
		Activity topic = AppRun.tap(topics, R.id.topic_title);
		assertEquals(HuatiContentActivity.class, topic.getClass());
		TextView title = (TextView) topic.findViewById(R.id.tv_huati_time);
		assertTrue(AppRun.waitFor(() -> title.getText().toString().equals("理想中的另一半"), 5000));
		// liked once; the second time the server says no
		topic.findViewById(R.id.ll_favoure).performClick();
		assertTrue(AppRun.waitFor(() -> "点赞成功".equals(ShadowToast.getTextOfLatestToast()), 5000));
		assertEquals(List.of("1"), AppRun.texts(topic.findViewById(R.id.ll_favoure)));
		topic.findViewById(R.id.ll_favoure).performClick();
		assertTrue(AppRun.waitFor(() -> "已经赞过了".equals(ShadowToast.getTextOfLatestToast()), 5000));
		// a post into the topic, then a comment on it
		topic.findViewById(R.id.ll_allreply).performClick();
		EditText input = (EditText) topic.findViewById(R.id.et_input);
		assertTrue(input.isShown());
		input.setText("希望是个温柔的人");
		topic.findViewById(R.id.btn_send).performClick();
		ListView list = (ListView) topic.findViewById(R.id.lv_huati);
		assertTrue(AppRun.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 3, 5000));
		Talk post = (Talk) list.getAdapter().getItem(1);
		assertEquals("希望是个温柔的人", post.getContent());
		list.getAdapter().getView(1, null, list).findViewById(R.id.comment_bt_talk).performClick();
		AppRun.idle();
		emoji(topic, R.id.iv_emoji, input);
		input.setText("我也是");
		topic.findViewById(R.id.btn_send).performClick();
		assertTrue(AppRun.waitFor(() -> "评论成功".equals(ShadowToast.getTextOfLatestToast()), 5000));
		assertEquals("我也是", ((Comment) post.getCommentList().get(0)).getContent());
		// what is written after the comment is a post in the topic again
		input.setText("周末见");
		topic.findViewById(R.id.btn_send).performClick();
		assertTrue(AppRun.waitFor(() -> list.getAdapter().getCount() == 4, 5000));
		assertEquals("周末见", ((Talk) list.getAdapter().getItem(1)).getContent());
	}

	/** My posts, from the me tab's 动态 row. */
	static Activity myPosts(Activity main) {
		Activity mine = AppRun.tap(AppRun.follow(AppRun.open(tab(main, "wd"))), R.id.talk);
		assertEquals(MyDynamicActivity.class, mine.getClass());
		return mine;
	}

	/** Opens the emoji panel, picks the first emoji into the input and takes it out with the panel's delete key. */
	static void emoji(Activity screen, int toggleId, EditText input) {
		input.setText("");
		screen.findViewById(toggleId).performClick();
		AppRun.idle();
		item(screen, R.id.common_images_gv, 0);
		assertEquals("[/imgbq01]", input.getText().toString());
		item(screen, R.id.common_images_gv, 20);
		assertEquals("", input.getText().toString());
	}

	/** Publishes a post of a text on the publishing screen. */
	static void write(Activity pub, String text) {
		assertEquals(PublishedActivity.class, pub.getClass());
		((EditText) pub.findViewById(R.id.input)).setText(text);
		pub.findViewById(R.id.top_right).performClick();
		assertTrue(AppRun.waitFor(pub::isFinishing, 10000));
	}

	/** Publishes a post of a text and a photo taken with the camera, on the publishing screen. */
	static void publish(Activity pub, String text) throws IOException {
		assertEquals(PublishedActivity.class, pub.getClass());
		camera(pub);
		GridView photos = (GridView) pub.findViewById(R.id.grid);
		assertTrue(AppRun.waitFor(() -> photos.getAdapter().getCount() == 2, 5000));
		((EditText) pub.findViewById(R.id.input)).setText(text);
		pub.findViewById(R.id.top_right).performClick();
		assertTrue(AppRun.waitFor(pub::isFinishing, 10000));
	}

	/** Adds a photo on the publishing screen through its add cell and the camera, answering the camera's Intent with a picture. */
	static void camera(Activity pub) throws IOException {
		item(pub, R.id.grid, ((GridView) pub.findViewById(R.id.grid)).getAdapter().getCount() - 1);
		ShadowDialog.getLatestDialog().findViewById(R.id.option_two).performClick();
		AppRun.idle();
		Intent camera = shadowOf(pub).getNextStartedActivityForResult().intent;
		assertEquals("android.media.action.IMAGE_CAPTURE", camera.getAction());
		picture(new File(((Uri) camera.getParcelableExtra("output")).getPath()), 0xff0000ff);
		shadowOf(pub).receiveResult(camera, Activity.RESULT_OK, null);
		InstrumentationRegistry.getInstrumentation().callActivityOnRestart(pub);
	}

	/** The device's MediaStore, holding the pictures of a cursor. */
	static final class Media extends ContentProvider {
		final Cursor pictures;

		Media(Cursor pictures) {
			this.pictures = pictures;
		}

		@Override
		public boolean onCreate() {
			return true;
		}

		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
			return pictures;
		}

		@Override
		public String getType(Uri uri) {
			return "image/jpeg";
		}

		@Override
		public Uri insert(Uri uri, ContentValues values) {
			return null;
		}

		@Override
		public int delete(Uri uri, String selection, String[] args) {
			return 0;
		}

		@Override
		public int update(Uri uri, ContentValues values, String selection, String[] args) {
			return 0;
		}
	}

	/** The visible texts of a dialog, joined. */
	static String texts(Dialog d) {
		return d == null ? "" : String.join("|", AppRun.texts(d.getWindow().getDecorView()));
	}
}
