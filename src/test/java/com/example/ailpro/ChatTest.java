package com.example.ailpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.example.ailpro.activity.MsgActivity;
import com.example.ailpro.activity.MsgSetActivity;
import com.example.ailpro.activity.VipPtActivity;
import com.example.ailpro.activity.WriteMsgActivity;
import com.example.ailpro.view.AudioRecorder;

import cn.cynonex.util.ObjectDumper;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

/** The chat (MsgActivity): text, voice, emoji, questions, and the messaging package's gate. */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {

	/** The chat with a member, opened by the chat button of the member's profile. */
	static Activity chatWith(String uid) {
		Activity chat = AppRun.tap(ProfileTest.profile(uid), R.id.layout_info_chat);
		assertEquals(MsgActivity.class, chat.getClass());
		return chat;
	}

	/** The message rows of a chat, as its list's adapter makes them (the list's header left out). */
	static List<View> rows(Activity chat) {
		ListView list = (ListView) chat.findViewById(R.id.lv_chat);
		List<View> rows = new ArrayList<>();
		ListAdapter adapter = list.getAdapter();
		for (int i = list.getHeaderViewsCount(); adapter != null && i < adapter.getCount(); i++) {
			rows.add(adapter.getView(i, null, list));
		}
		return rows;
	}

	/** What each message row of a chat says. */
	static List<String> said(Activity chat) {
		List<String> out = new ArrayList<>();
		for (View row : rows(chat)) {
			out.add(((TextView) row.findViewById(R.id.tv_chatcontent)).getText().toString());
		}
		return out;
	}

	static void send(Activity chat, String text) {
		((EditText) chat.findViewById(R.id.et_chat)).setText(text);
		chat.findViewById(R.id.btn_chat).performClick();
		AppRun.idle();
	}

	/** Leaves a chat by its back arrow; Android then destroys it, which ends its poll (whose last answers come in). */
	static void leave(Activity chat) {
		chat.findViewById(R.id.iv_back).performClick();
		assertTrue(chat.isFinishing());
		InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(chat);
		AppRun.follow(chat);
	}

	static boolean toast(String text) {
		return AppRun.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()), 5000);
	}

	/** The screen a tap on a view of the chat starts, if any. */
	static String opened(Activity chat, View v) {
		v.performClick();
		AppRun.waitFor(() -> shadowOf(chat).peekNextStartedActivity() != null, 5000);
		Intent next = shadowOf(chat).getNextStartedActivity();
		return next == null ? null : next.getComponent().getClassName();
	}

	@Test
	public void textGoesBothWaysAndShowsInThePeersListAndChat() {
		String b = ProfileTest.register("2");
		AppRun.server().grantItem(b, "letter");
		String a = ProfileTest.register("1");
		AppRun.server().grantItem(a, "letter");
		// A follows B from her profile; the chat's history brings her name and that state
		ProfileTest.profile(b).findViewById(R.id.top_bar_back_white).performClick();
		assertTrue(toast("已加入白名单"));
		Activity chat = chatWith(b);
		assertEquals("会员" + b, ((TextView) chat.findViewById(R.id.tv_name)).getText().toString());
		chat.findViewById(R.id.tv_pt_clean).performClick();
		Intent settings = shadowOf(chat).getNextStartedActivity();
		assertEquals(MsgSetActivity.class.getName(), settings.getComponent().getClassName());
		assertEquals("1", settings.getStringExtra("white"));
		assertEquals("0", settings.getStringExtra("black"));

		send(chat, "");
		assertTrue(toast("发送内容不能为空"));
		send(chat, "你好");
		assertTrue(toast("发送成功"));
		send(chat, "周末有空吗");
		assertTrue(AppRun.waitFor(() -> said(chat).equals(List.of("你好", "周末有空吗")), 5000));
		// B's answer comes by the chat's poll
		AppRun.server().sendMessage(b, a, "有空");
		assertTrue(AppRun.waitFor(() -> said(chat).equals(List.of("你好", "周末有空吗", "有空")), 10000));
		leave(chat);

		// B's conversations: A's row with his two unread messages; a tap opens the chat with him
		TabHost tabs = (TabHost) ProfileTest.login(b).findViewById(R.id.main_tabhost);
		Activity messages = AppRun.start(shadowOf(shadowOf(tabs).getSpecByTag("msg")).getContentAsIntent());
		ListView list = (ListView) messages.findViewById(R.id.list);
		assertTrue(AppRun.waitFor(() -> list.getAdapter().getCount() > 1, 5000));
		View row = list.getAdapter().getView(0, null, list);
		assertEquals("会员" + a, ((TextView) row.findViewById(R.id.name)).getText().toString());
		assertEquals("2", ((TextView) row.findViewById(R.id.weidu_two)).getText().toString());
		list.performItemClick(row, 0, 0);
		Activity hers = AppRun.follow(messages);
		assertEquals(MsgActivity.class, hers.getClass());
		assertTrue(AppRun.waitFor(() -> said(hers).equals(List.of("你好", "周末有空吗", "有空")), 5000));
	}

	@Test
	public void withoutTheMessagingPackageSendsOpenItsPageAndMaskedNumbersTheVipPage() {
		String b = ProfileTest.register("2");
		String a = ProfileTest.register("1");
		Activity chat = chatWith(b);
		((EditText) chat.findViewById(R.id.et_chat)).setText("你好");
		String page = WriteMsgActivity.class.getName();
		// send, compose, the menu and the server's answer to a question all open the package's page
		for (int id : new int[] { R.id.btn_chat, R.id.ll_ask, R.id.ib_a_para, R.id.ib_a_text }) {
			assertEquals(page, opened(chat, chat.findViewById(id)));
		}
		leave(chat);
		AppRun.server().grantItem(a, "letter");
		Activity open = chatWith(b);
		send(open, "我的QQ是123456789");
		assertTrue(toast("发送成功"));
		leave(open);

		// B, without the package, is sent to its page by the chat's history; with it, she reads the
		// message, its number masked (no VIP), and a tap on it opens the VIP page
		ProfileTest.login(b);
		Activity closed = AppRun.tap(ProfileTest.profile(a), R.id.layout_info_chat);
		assertEquals(WriteMsgActivity.class, closed.getClass());
		AppRun.server().grantItem(b, "letter");
		Activity hers = chatWith(a);
		assertTrue(AppRun.waitFor(() -> said(hers).equals(List.of("我的QQ是******点击查看")), 5000));
		assertEquals(VipPtActivity.class.getName(), opened(hers, rows(hers).get(0).findViewById(R.id.tv_chatcontent)));
	}

	@Test
	public void tappedEmojiGoIntoTheTextAndAreSent() {
		AppRun.server().grantItem(ProfileTest.register("1"), "letter");
		Activity chat = chatWith(ProfileTest.WOMAN);
		chat.findViewById(R.id.apb_menu_overflow).performClick();
		AppRun.idle();
		assertEquals(View.VISIBLE, chat.findViewById(R.id.rl_emoji).getVisibility());
		GridView first = (GridView) chat.findViewById(R.id.common_images_gv);
		first.performItemClick(null, 0, 0);
		first.performItemClick(null, 4, 0);
		((ViewPager) chat.findViewById(R.id.vp_contains)).setCurrentItem(1);
		AppRun.idle();
		GridView second = (GridView) chat.findViewById(R.id.gridView);
		second.performItemClick(null, 1, 0);
		AppRun.idle();
		EditText text = (EditText) chat.findViewById(R.id.et_chat);
		assertEquals("[/imgbq01][/imgbq05][/imgbq22]", text.getText().toString());
		// the page's last cell deletes the last emoji
		second.performItemClick(null, 20, 0);
		AppRun.idle();
		assertEquals("[/imgbq01][/imgbq05]", text.getText().toString());
		// with a letter after the emoji it deletes only the letter
		text.append("a");
		text.setSelection(text.length());
		second.performItemClick(null, 20, 0);
		AppRun.idle();
		assertEquals("[/imgbq01][/imgbq05]", text.getText().toString());
		chat.findViewById(R.id.btn_chat).performClick();
		// the sent message shows the two pictures
		assertTrue(AppRun.waitFor(() -> said(chat).size() == 1, 5000));
		Spanned shown = (Spanned) ((TextView) rows(chat).get(0).findViewById(R.id.tv_chatcontent)).getText();
		assertEquals(2, shown.getSpans(0, shown.length(), ImageSpan.class).length);
	}

	/** A touch on the middle of the chat's voice button, as the screen's window gets it. */
	static void press(Activity chat, int action) {
		View voice = chat.findViewById(R.id.ll_pt_longvideo);
		int[] at = new int[2];
		voice.getLocationInWindow(at);
		chat.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, at[0] + voice.getWidth() / 2f, at[1] + voice.getHeight() / 2f, 0));
		AppRun.idle();
	}

	/** Plays the voice of a message row by a tap; true when its icon animates and, played to the end, shows the idle icon. */
	static boolean plays(View row, int idleIcon) {
		ImageView icon = (ImageView) row.findViewById(R.id.iv_chatcontent);
		String url = ((TextView) row.findViewById(R.id.tv_chatcontent)).getTag().toString().split("\\|")[0];
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(2000, 0));
		row.findViewById(R.id.tv_chatcontent).performClick();
		return ((AnimationDrawable) icon.getBackground()).isRunning() && AppRun.waitFor(() -> icon.getDrawable() != null
				&& shadowOf(icon.getDrawable()).getCreatedFromResId() == idleIcon, 5000);
	}

	@Test
	public void aHeldRecordingIsSentOnReleaseAndPlaysByTapATooShortOneIsDropped() throws Exception {
		String b = ProfileTest.register("2");
		AppRun.server().grantItem(b, "letter");
		String a = ProfileTest.register("1");
		AppRun.server().grantItem(a, "letter");
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		new File(AudioRecorder.recordDirectory).getParentFile().mkdirs();
		Activity chat = chatWith(b);
		chat.findViewById(R.id.ib_a_voice).performClick();
		AppRun.idle();
		View recording = chat.findViewById(R.id.ll_voice_pt);
		// released at once: dropped, nothing sent
		press(chat, MotionEvent.ACTION_DOWN);
		assertEquals(View.VISIBLE, recording.getVisibility());
		press(chat, MotionEvent.ACTION_UP);
		assertEquals(View.VISIBLE, chat.findViewById(R.id.ll_cancel_send).getVisibility());
		assertTrue(AppRun.waitFor(() -> recording.getVisibility() == View.GONE, 2000));
		// held for more than a second while the recorder writes two seconds of AMR
		press(chat, MotionEvent.ACTION_DOWN);
		Field id = MsgActivity.class.getDeclaredField("recordId");
		id.setAccessible(true);
		byte[] amr = new byte[6 + 100 * 32];
		System.arraycopy("#!AMR\n".getBytes(), 0, amr, 0, 6);
		for (int i = 6; i < amr.length; i += 32) {
			amr[i] = 0x3C;
		}
		Files.write(Paths.get(AudioRecorder.recordDirectory + ObjectDumper.md5((String) id.get(chat)) + ".amr"), amr);
		Thread.sleep(1100);
		press(chat, MotionEvent.ACTION_UP);
		assertTrue(toast("发送成功"));
		assertTrue(AppRun.waitFor(() -> rows(chat).size() == 1, 5000));
		assertEquals("2s", ((TextView) rows(chat).get(0).findViewById(R.id.tv_sec)).getText().toString());
		assertTrue(plays(rows(chat).get(0), R.drawable.icon8));
		leave(chat);

		// B gets the one voice message and plays it
		ProfileTest.login(b);
		Activity hers = chatWith(a);
		assertTrue(AppRun.waitFor(() -> rows(hers).size() == 1, 5000));
		assertTrue(plays(rows(hers).get(0), R.drawable.chatfrom_voice_playing));
	}

	/** The option of a question's row that shows the text. */
	static View option(View row, String text) {
		View found = WalletTest.find(row.findViewById(R.id.ll_chatcontentbg), text);
		assertTrue("no option " + text, found != null);
		return found;
	}

	@Test
	public void aQuestionReachesThePeerWhoseAnswerComesBackAndIsRepliedTo() {
		String b = ProfileTest.register("2");
		AppRun.server().grantItem(b, "letter");
		String a = ProfileTest.register("1");
		AppRun.server().grantItem(a, "letter");
		Activity chat = chatWith(b);
		chat.findViewById(R.id.ib_a_text).performClick();
		String asked = "我们一起玩经典真心话吧：\n你理想中的另一半是什么样的？";
		assertTrue(AppRun.waitFor(() -> said(chat).equals(List.of(asked)), 5000));
		leave(chat);

		// B answers by a tap on one of the question's options; a second answer is refused
		ProfileTest.login(b);
		Activity hers = chatWith(a);
		assertTrue(AppRun.waitFor(() -> said(hers).equals(List.of(asked)), 5000));
		option(rows(hers).get(0), "成熟稳重").performClick();
		String answer = "真心话：你理想中的另一半是什么样的？ 我的回答：成熟稳重";
		assertTrue(AppRun.waitFor(() -> said(hers).equals(List.of(asked, answer)), 5000));
		option(rows(hers).get(0), "温柔体贴").performClick();
		assertTrue(toast("已经回答过了"));
		leave(hers);

		// the answer is in A's chat, whose reply panel opens for his reply
		ProfileTest.login(a);
		Activity his = chatWith(b);
		assertTrue(AppRun.waitFor(() -> said(his).equals(List.of(asked, answer)), 5000));
		assertEquals(View.VISIBLE, his.findViewById(R.id.ll_ask).getVisibility());
		his.findViewById(R.id.ll_ask).performClick();
		assertEquals(View.VISIBLE, his.findViewById(R.id.ll_notgif).getVisibility());
		send(his, "我也喜欢成熟稳重的");
		assertTrue(AppRun.waitFor(() -> said(his).equals(List.of(asked, answer, "我也喜欢成熟稳重的")), 5000));
	}
}
