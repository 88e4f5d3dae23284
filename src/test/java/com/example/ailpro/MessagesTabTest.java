package com.example.ailpro;

import static com.example.ailpro.VerificationEventsSettingsTest.dialogSays;
import static com.example.ailpro.VerificationEventsSettingsTest.toastSays;
import static com.example.ailpro.VerificationEventsSettingsTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;

import com.example.ailpro.activity.MsgActivity;
import com.example.ailpro.activity.PhoneRelActivity;
import com.example.ailpro.activity.WriteMsgActivity;
import com.example.ailpro.model.UserInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The messages tab (area A7): the server's notices, the conversations and the contacts, each with
 * what another member or the server sends showing in it.
 */
@RunWith(RobolectricTestRunner.class)
public class MessagesTabTest {

	/** The messages tab, from the Intent the main screen gives its TabHost. */
	static Activity msgTab(Activity main) {
		main.findViewById(R.id.tab4).performClick();
		TabHost tabs = (TabHost) main.findViewById(R.id.main_tabhost);
		assertEquals("msg", tabs.getCurrentTabTag());
		return AppRun.follow(AppRun.open(shadowOf(shadowOf(tabs).getSpecByTag("msg")).getContentAsIntent()));
	}

	/** A page's list: 0 notices, 1 conversations, 2 contacts. */
	static ListView list(Activity tab, int page) {
		Fragment f = ((FragmentPagerAdapter) ((ViewPager) tab.findViewById(R.id.pager)).getAdapter()).getItem(page);
		return (ListView) f.getView().findViewById(page == 1 ? R.id.list : R.id.listView);
	}

	/** The names (a notice's text) of a list's rows. */
	static List<String> names(ListView list) {
		ListAdapter a = list.getAdapter();
		a = a instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) a).getWrappedAdapter() : a;
		List<String> names = new ArrayList<>();
		for (int i = 0; a != null && i < a.getCount(); i++) {
			names.add(((UserInfo) a.getItem(i)).getNickname());
		}
		return names;
	}

	static boolean shows(ListView list, String... names) {
		return AppRun.waitFor(() -> names(list).equals(Arrays.asList(names)), 10000);
	}

	/** A row's view as the list shows it (the small screen shows only the first rows). */
	static View row(ListView list, int position) {
		return list.getAdapter().getView(position, null, list);
	}

	static String nick(String uid) {
		return AppRun.server().profile(uid, "nickname");
	}

	/** Taps a row; the Intent of the screen it starts, or null. */
	static Intent tapRow(ListView list, int position) {
		list.performItemClick(row(list, position), position, 0);
		return shadowOf(AppRun.application()).getNextStartedActivity();
	}

	static String text(ListView list, int position, int id) {
		TextView view = (TextView) row(list, position).findViewById(id);
		return view.getVisibility() == View.VISIBLE ? view.getText().toString() : "";
	}

	/** Types into a page's search box and taps its button (搜索, or 取消 once searched). */
	static void search(Activity tab, int box, int button, String text) {
		((EditText) tab.findViewById(box)).setText(text);
		tab.findViewById(button).performClick();
	}

	@Test
	public void noticesListWhatTheServerWroteAndATapOpensTheScreenOfItsType() {
		Activity me = VerificationEventsSettingsTest.meTab("2");
		String uid = UserInfo.getInstance(me).getUid();
		// she binds her phone (a notice of type 3), and a member looks at her profile (type 0)
		Activity phone = AppRun.tap(AppRun.tap(me, R.id.level_rel), R.id.ll_phone_level);
		type(phone, R.id.phone_input, "13900001111");
		phone.findViewById(R.id.send_code_btn).performClick();
		assertTrue(AppRun.waitFor(() -> AppRun.server().verifyCode(uid, "13900001111") != null, 10000));
		type(phone, R.id.code_input, AppRun.server().verifyCode(uid, "13900001111"));
		phone.findViewById(R.id.submit_text).performClick();
		assertTrue(dialogSays("手机认证成功"));
		ProfileTest.login("10002");
		ProfileTest.profile(uid);

		Activity tab = msgTab(ProfileTest.login(uid));
		tab.findViewById(R.id.tab_text_msgbox).performClick();
		ListView notices = list(tab, 0);
		assertTrue(shows(notices, nick("10002") + "刚刚看了你的资料", "手机认证成功，已绑定手机13900001111"));
		assertEquals(PhoneRelActivity.class.getName(), tapRow(notices, 1).getComponent().getClassName());
		assertNull(tapRow(notices, 0));
	}

	@Test
	public void conversationsShowEachPeersLastMessageAndUnreadCountAndSearchReloadDeleteAndReadAll() {
		Activity main = HeartTest.newMember("2");
		String me = UserInfo.getInstance(main).getUid();
		AppRun.server().sendMessage("10002", me, "你好");
		AppRun.server().sendMessage("10004", me, "在吗");
		AppRun.server().sendMessage("10004", me, "还在吗");
		Activity tab = msgTab(main);
		ListView list = list(tab, 1);
		assertTrue(shows(list, nick("10004"), nick("10002")));
		assertEquals("还在吗", text(list, 0, R.id.income));
		assertEquals("2", text(list, 0, R.id.weidu_two));
		assertEquals("1", text(list, 1, R.id.weidu_two));
		// search: an empty one is refused, a name finds its row, 取消 brings all back
		search(tab, R.id.et_search, R.id.bt_search, " ");
		assertTrue(toastSays("请输入搜索的内容"));
		search(tab, R.id.et_search, R.id.bt_search, "10002");
		assertTrue(shows(list, nick("10002")));
		tab.findViewById(R.id.bt_search).performClick();
		assertTrue(shows(list, nick("10004"), nick("10002")));
		// unread messages without the letter package open its page
		assertEquals(WriteMsgActivity.class.getName(), tapRow(list, 0).getComponent().getClassName());

		// with it, a new message, which the poll announces (newmsg.broadcast), opens the chat
		AppRun.server().grantItem(me, "letter");
		AppRun.server().sendMessage("10006", me, "hi");
		assertTrue(AppRun.waitFor(() -> names(list).size() == 3, 20000));
		Intent chat = tapRow(list, 0);
		assertEquals(MsgActivity.class.getName(), chat.getComponent().getClassName());
		assertEquals("10006", chat.getStringExtra("toUid"));
		// 忽略未读 marks all read (c=MsgBox&a=ReadAll)
		tab.findViewById(R.id.btn_pub).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm_button).performClick();
		assertTrue(toastSays("已全部标为已读"));
		// delete: the row leaves and the list reloads, now without unread counts
		row(list, 2).findViewById(R.id.delete_contact).performClick();
		assertTrue(toastSays("删除成功"));
		assertTrue(shows(list, nick("10006"), nick("10004")));
		assertEquals("", text(list, 0, R.id.weidu_two) + text(list, 1, R.id.weidu_two));
	}

	@Test
	public void contactsListThoseWrittenBothWaysWithSearchAndDeleteWhichReloads() {
		Activity main = HeartTest.newMember("1");
		String me = UserInfo.getInstance(main).getUid();
		AppRun.server().sendMessage(me, "10001", "你好");
		AppRun.server().sendMessage("10001", me, "你好呀");
		AppRun.server().sendMessage(me, "10003", "在吗");
		AppRun.server().sendMessage("10003", me, "在");
		// one way only: not a contact
		AppRun.server().sendMessage("10005", me, "hi");
		Activity tab = msgTab(main);
		tab.findViewById(R.id.tab_text_contact).performClick();
		ListView list = list(tab, 2);
		assertTrue(shows(list, nick("10003"), nick("10001")));
		search(tab, R.id.searchEdit, R.id.searchButton, "");
		assertTrue(toastSays("请输入搜索的内容"));
		search(tab, R.id.searchEdit, R.id.searchButton, "10001");
		assertTrue(shows(list, nick("10001")));
		// 取消 reloads all by zjmsg.broadcast
		tab.findViewById(R.id.searchButton).performClick();
		assertTrue(shows(list, nick("10003"), nick("10001")));
		// a contact's unread message without the letter package opens its page
		assertEquals(WriteMsgActivity.class.getName(), tapRow(list, 0).getComponent().getClassName());
		// delete: the server's answer shows and the broadcast reloads the list without the row
		View delete = row(list, 0).findViewById(R.id.delete_contact);
		delete.performClick();
		assertTrue(toastSays("删除成功"));
		assertTrue(shows(list, nick("10001")));
		// a second tap on the old row: the server refuses, and says why
		delete.performClick();
		assertTrue(toastSays("联系人不存在"));
	}
}
