package com.example.ailpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.TabHost;

import com.example.ailpro.activity.HnPhoneActivity;
import com.example.ailpro.activity.HongLiangActivity;
import com.example.ailpro.activity.Info_DetailsActivity;
import com.example.ailpro.activity.MsgActivity;
import com.example.ailpro.activity.TuiJianActivity;
import com.example.ailpro.activity.VipPtActivity;
import com.example.ailpro.model.UserInfo;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Other users' profiles and visitors; the me tab and one's own profile, photos and password. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

	/** A seed member (a woman of 23 in Guangzhou) whom the tests look at. */
	static final String WOMAN = "10003";

	/** A new member registered through the app (a man for "1"), the one logged in before logged out; the uid. */
	static String register(String sex) {
		UserInfo.cleanInfo(AppRun.application());
		return uid(AppRun.register(sex));
	}

	/** Starts the app of the user last registered or logged in and passes the day's picks; the main screen. */
	static Activity main() {
		Activity a = AppRun.launch();
		return a instanceof TuiJianActivity ? AppRun.tap(a, R.id.xd_current_position) : a;
	}

	/** The me tab, from the Intent the main screen gives its TabHost. */
	static Activity meTab() {
		TabHost tabs = (TabHost) main().findViewById(2131230817);
		return AppRun.start(shadowOf(shadowOf(tabs).getSpecByTag("wd")).getContentAsIntent());
	}

	/** A member's profile as a list row or card opens it. */
	static Activity profile(String uid) {
		AppRun.newProcess();
		Activity p = AppRun.open(new Intent(AppRun.application(), Info_DetailsActivity.class).putExtra("uid", uid));
		assertTrue(AppRun.waitFor(() -> ((Info_DetailsActivity) p).findViewById(R.id.top_right_more).getVisibility() == View.VISIBLE, 5000));
		return p;
	}

	static List<String> texts(Activity a) {
		return AppRun.texts(a.getWindow().getDecorView());
	}

	static String uid(Activity a) {
		return UserInfo.getInstance(a).getUid();
	}

	@Test
	public void aProfileShowsTheMembersDetails() {
		register("1");
		List<String> shown = texts(profile(WOMAN));
		for (String s : new String[] { "会员" + WOMAN, "23岁", "广东", "162cm", "48kg", "本科", "企业职工", "丧偶", "摄影", "温柔" }) {
			assertTrue(s + " in " + shown, shown.contains(s));
		}
	}

	@Test
	public void hiFollowBlockReportChatAndGiftFromAProfile() {
		String me = register("1");
		Activity p = profile(WOMAN);
		p.findViewById(R.id.layout_hi).performClick();
		assertTrue(AppRun.waitFor(() -> AppRun.server().greeted(me, WOMAN), 5000));
		p.findViewById(R.id.layout_hi).performClick();
		assertTrue(AppRun.waitFor(() -> "已经打过招呼了".equals(ShadowToast.getTextOfLatestToast()), 5000));

		p.findViewById(R.id.top_bar_back_white).performClick();
		assertTrue(AppRun.waitFor(() -> "已加入白名单".equals(ShadowToast.getTextOfLatestToast()), 5000));

		// block, confirmed, then unblock from the same menu
		for (String choice : new String[] { "拉黑", "取消拉黑" }) {
			p.findViewById(R.id.top_right_more).performClick();
			Dialog menu = ShadowDialog.getLatestDialog();
			assertEquals(choice, ((android.widget.TextView) menu.findViewById(R.id.choice_three)).getText().toString());
			menu.findViewById(R.id.choice_three).performClick();
			AppRun.idle();
			ShadowDialog.getLatestDialog().findViewById(R.id.button_confirmdel).performClick();
			String answer = choice.equals("拉黑") ? "已加入黑名单" : "已移出黑名单";
			assertTrue(AppRun.waitFor(() -> answer.equals(ShadowToast.getTextOfLatestToast()), 5000));
		}

		// a report needs a reason
		p.findViewById(R.id.top_right_more).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.choice_two).performClick();
		AppRun.idle();
		Dialog report = ShadowDialog.getLatestDialog();
		report.findViewById(R.id.submit_button).performClick();
		assertEquals("你还没选择举报内容", ShadowToast.getTextOfLatestToast());
		report.findViewById(R.id.radio_three).performClick();
		report.findViewById(R.id.submit_button).performClick();
		assertTrue(AppRun.waitFor(() -> "举报成功".equals(ShadowToast.getTextOfLatestToast()), 5000));

		p.findViewById(R.id.layout_info_chat).performClick();
		Intent chat = shadowOf(p).getNextStartedActivity();
		assertEquals(MsgActivity.class.getName(), chat.getComponent().getClassName());
		assertEquals(WOMAN, chat.getStringExtra("toUid"));

		p.findViewById(R.id.layout_info_rate).performClick();
		assertTrue(((GridView) ShadowDialog.getLatestDialog().findViewById(R.id.gridView)).getAdapter().getCount() > 1);
	}

	@Test
	public void lastLoginAndOnlineStateNeedTheVip() {
		String woman = register("2");
		String me = register("1");
		Activity p = profile(woman);
		assertEquals(View.VISIBLE, p.findViewById(R.id.layout_info_vip_prompt).getVisibility());
		assertFalse(texts(p).contains("在线"));
		p.findViewById(R.id.layout_info_vip_prompt).performClick();
		assertEquals(VipPtActivity.class.getName(), shadowOf(p).getNextStartedActivity().getComponent().getClassName());
		AppRun.server().grantItem(me, "41");
		main();
		List<String> shown = texts(profile(woman));
		assertTrue(shown.toString(), shown.contains(AppRun.server().profile(woman, "login_time")));
		assertTrue(shown.contains("在线"));
	}

	@Test
	public void theMatchmakerNeedsItsServiceElseThePhoneIsAskedFor() {
		String me = register("1");
		Activity p = profile(WOMAN);
		p.findViewById(R.id.layout_phone_verify).performClick();
		Intent phone = shadowOf(p).getNextStartedActivity();
		assertEquals(HnPhoneActivity.class.getName(), phone.getComponent().getClassName());
		assertEquals(WOMAN, phone.getStringExtra("uid"));
		AppRun.server().grantItem(me, "129");
		main();
		p = profile(WOMAN);
		p.findViewById(R.id.layout_phone_verify).performClick();
		Intent matchmaker = shadowOf(p).getNextStartedActivity();
		assertEquals(HongLiangActivity.class.getName(), matchmaker.getComponent().getClassName());
		assertEquals("5", matchmaker.getStringExtra("type"));
	}
}
