package com.example.ailpro;

import static com.example.ailpro.VerificationEventsSettingsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TabHost;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.example.ailpro.activity.DetailsGalleryActivity;
import com.example.ailpro.activity.HnPhoneActivity;
import com.example.ailpro.activity.HongLiangActivity;
import com.example.ailpro.activity.ImageGalleryActivity;
import com.example.ailpro.activity.ImageZoomActivity;
import com.example.ailpro.activity.Info_DetailsActivity;
import com.example.ailpro.activity.LoginActivity;
import com.example.ailpro.activity.MsgActivity;
import com.example.ailpro.activity.PhoneManagerActivity;
import com.example.ailpro.activity.PhotoUnActivity;
import com.example.ailpro.activity.SetActivity;
import com.example.ailpro.activity.TestMainActivity;
import com.example.ailpro.activity.TuiJianActivity;
import com.example.ailpro.activity.VipPtActivity;
import com.example.ailpro.activity.ZjFkListActivity;
import com.example.ailpro.cropimage.CropImageActivity;
import com.example.ailpro.model.UserInfo;
import com.example.ailpro.view.AudioRecorder;
import com.example.ailpro.view.wheel.TosGallery;

import cn.cynonex.util.ObjectDumper;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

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

	/** Logs a member in through the login screen, with the name and password the server gave; the main screen. */
	static Activity login(String uid) {
		UserInfo.cleanInfo(AppRun.application());
		// the app's first start opens the registration screen, whose link opens the login
		AppRun.launch();
		Activity login = AppRun.start(new Intent(AppRun.application(), LoginActivity.class));
		String[] account = AppRun.server().account(uid);
		((EditText) ((ViewGroup) login.findViewById(R.id.dropEdit)).getChildAt(0)).setText(account[0]);
		((EditText) login.findViewById(R.id.et_account)).setText(account[1]);
		Activity a = AppRun.tap(login, R.id.btn_login);
		return a instanceof TuiJianActivity ? AppRun.tap(a, R.id.xd_current_position) : a;
	}

	/** The screen a tap on a view starts (not opened). */
	static Intent started(Activity a, int id) {
		a.findViewById(id).performClick();
		return shadowOf(a).getNextStartedActivity();
	}

	static String screen(Intent i) {
		return i.getComponent().getShortClassName().replaceAll(".*\\.", "");
	}

	/** Starts the app of the user last registered or logged in and passes the day's picks; the main screen. */
	static Activity main() {
		Activity a = AppRun.launch();
		return a instanceof TuiJianActivity ? AppRun.tap(a, R.id.xd_current_position) : a;
	}

	/** The me tab, from the Intent the main screen gives its TabHost. */
	static Activity meTab() {
		TabHost tabs = (TabHost) main().findViewById(R.id.main_tabhost);
		return AppRun.start(shadowOf(shadowOf(tabs).getSpecByTag("wd")).getContentAsIntent());
	}

	/** A member's profile as a list row or card opens it. */
	static Activity profile(String uid) {
		AppRun.newProcess();
		Activity p = AppRun.open(new Intent(AppRun.application(), Info_DetailsActivity.class).putExtra("uid", uid));
		assertTrue(AppRun.waitFor(() -> p.findViewById(R.id.top_right_more).getVisibility() == View.VISIBLE, 5000));
		return p;
	}

	/** The open dialog that holds a view (the last one shown). */
	static Dialog dialog(int viewId) {
		List<Dialog> shown = ShadowDialog.getShownDialogs();
		for (int i = shown.size() - 1; i >= 0; i--) {
			if (shown.get(i).isShowing() && shown.get(i).findViewById(viewId) != null) {
				return shown.get(i);
			}
		}
		throw new AssertionError("no open dialog holds the view");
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
			assertEquals(choice, ((TextView) menu.findViewById(R.id.choice_three)).getText().toString());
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

	@Test
	public void visitorsShowOnTheMeTabAndInTheirListNewestFirstWithTheVisitorsService() {
		String me = register("1");
		String first = register("2");
		profile(me);
		String second = register("2");
		profile(me);
		login(me);
		Activity tab = meTab();
		LinearLayout visitors = (LinearLayout) tab.findViewById(R.id.visit_list);
		assertTrue(AppRun.waitFor(() -> visitors.getChildCount() == 2, 5000));
		visitors.getChildAt(0).performClick();
		assertEquals("VipPtActivity", screen(shadowOf(tab).getNextStartedActivity()));
		assertEquals("VipPtActivity", screen(started(tab, R.id.zhengyou_fk)));

		AppRun.server().grantItem(me, "25");
		tab = meTab();
		LinearLayout shown = (LinearLayout) tab.findViewById(R.id.visit_list);
		assertTrue(AppRun.waitFor(() -> shown.getChildCount() == 2, 5000));
		shown.getChildAt(0).performClick();
		assertEquals(second, shadowOf(tab).getNextStartedActivity().getStringExtra("uid"));
		Activity list = AppRun.tap(tab, R.id.zhengyou_fk);
		assertEquals(ZjFkListActivity.class, list.getClass());
		ListView rows = (ListView) list.findViewById(R.id.list_view);
		assertTrue(AppRun.waitFor(() -> rows.getAdapter() != null, 5000));
		// pulled down, the list loads its first page again
		ListAdapter loaded = rows.getAdapter();
		((ZjFkListActivity) list).onRefresh();
		assertTrue(AppRun.waitFor(() -> rows.getAdapter() != loaded, 5000));
		ListAdapter adapter = rows.getAdapter();
		assertEquals(2, adapter.getCount() - rows.getFooterViewsCount());
		assertEquals("会员" + second, ((TextView) adapter.getView(0, null, rows).findViewById(R.id.tv_date)).getText().toString());
		assertEquals("会员" + first, ((TextView) adapter.getView(1, null, rows).findViewById(R.id.tv_date)).getText().toString());
		rows.performItemClick(adapter.getView(0, null, rows), 0, 0);
		Intent visitor = shadowOf(list).getNextStartedActivity();
		assertEquals(Info_DetailsActivity.class.getName(), visitor.getComponent().getClassName());
		assertEquals(second, visitor.getStringExtra("uid"));
		// the footer's tap asks for the next page; once it came, the footer can be tapped again
		View footer = adapter.getView(adapter.getCount() - 1, null, rows);
		footer.performClick();
		assertEquals(View.VISIBLE, footer.findViewById(R.id.indicator_progress).getVisibility());
		assertTrue(AppRun.waitFor(() -> footer.findViewById(R.id.indicator_message).getVisibility() == View.VISIBLE, 5000));
	}

	@Test
	public void theMeTabShowsTheMembersRowsAndEachOpensItsScreen() {
		// a seed member whose one post is in a topic
		String me = "10002";
		login(me);
		for (String woman : new String[] { "10001", WOMAN }) {
			profile(woman).findViewById(R.id.top_bar_back_white).performClick();
			assertTrue(AppRun.waitFor(() -> "已加入白名单".equals(ShadowToast.getTextOfLatestToast()), 5000));
		}
		Activity tab = meTab();
		LinearLayout likes = (LinearLayout) tab.findViewById(R.id.freemessage_list);
		assertTrue(AppRun.waitFor(() -> likes.getChildCount() == 2, 5000));
		likes.getChildAt(0).performClick();
		assertEquals("VipPtActivity", screen(shadowOf(tab).getNextStartedActivity()));
		TextView post = (TextView) tab.findViewById(R.id.talk_content);
		assertTrue(AppRun.waitFor(() -> post.getText().toString().equals("周末你一般做什么？ 周末去爬山，有一起的吗？"), 5000));
		assertEquals(View.VISIBLE, tab.findViewById(R.id.spare_icon).getVisibility());
		assertTrue(texts(tab).contains("会员" + me));
		assertEquals(View.GONE, tab.findViewById(R.id.p100_expire).getVisibility());
		int[] rows = { R.id.info, R.id.introduction, R.id.lx, R.id.zhengyou, R.id.talk, R.id.level_rel, R.id.gift, R.id.my_xd,
				R.id.writemsg, R.id.vippt, R.id.vipzs, R.id.yuanfb, R.id.zhangh, R.id.more_talk, R.id.integral, R.id.active_layout };
		String[] screens = { "Info_WczlActivity", "IntroductionActivity", "MyLxActivity", "ZhengYouActivity", "MyDynamicActivity",
				"LevelRelActivity", "GiftShopActivity", "MyXdActivity", "WriteMsgActivity", "VipPtActivity", "VipZsActivity",
				"YuanFbaoActivity", "MyAccountActivity", "MemberServiceActivity", "IntegralActivity", "ActiveActivity" };
		for (int i = 0; i < rows.length; i++) {
			assertEquals(screens[i], screen(started(tab, rows[i])));
		}
		Intent matchmaker = started(tab, R.id.hongliang_5);
		assertEquals("HongLiangActivity", screen(matchmaker));
		assertEquals("5", matchmaker.getStringExtra("type"));
		// without photos the album row offers the camera and the gallery
		tab.findViewById(R.id.image_list).performClick();
		assertTrue(dialog(R.id.option_two).isShowing());

		AppRun.server().grantItem(me, "41");
		TextView vip = (TextView) meTab().findViewById(R.id.p100_expire);
		assertEquals(View.VISIBLE, vip.getVisibility());
		assertTrue(vip.getText().toString().matches("截止\\d{4}-\\d\\d-\\d\\d"));
	}

	/** Turns a picker wheel to a row and lets it go, as a finger would. */
	static void turn(Dialog picker, int wheelId, int row) {
		TosGallery wheel = (TosGallery) picker.findViewById(wheelId);
		wheel.setSelection(row);
		wheel.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
	}

	/** Opens a picker from a row of a screen, turns its wheels to the rows given and confirms. */
	static void pick(Activity screen, int row, int ok, int... wheelsAndRows) {
		screen.findViewById(row).performClick();
		choose(ok, wheelsAndRows);
	}

	/** In the open picker, turns the wheels to the rows given and confirms. */
	static void choose(int ok, int... wheelsAndRows) {
		assertTrue(AppRun.waitFor(() -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> d.isShowing() && d.findViewById(ok) != null), 5000));
		Dialog picker = dialog(ok);
		for (int i = 0; i < wheelsAndRows.length; i += 2) {
			turn(picker, wheelsAndRows[i], wheelsAndRows[i + 1]);
		}
		picker.findViewById(ok).performClick();
		AppRun.idle();
	}

	/** Back on a screen when the one above it has closed, as Android resumes it. */
	static void back(Activity a) {
		InstrumentationRegistry.getInstrumentation().callActivityOnPause(a);
		InstrumentationRegistry.getInstrumentation().callActivityOnResume(a);
	}

	@Test
	public void theCompletedProfileIsSavedShownAgainAndSeenByOthers() {
		String me = register("2");
		Activity info = AppRun.tap(meTab(), R.id.info);
		// before she has any hobby, the trait boxes are labelled for a woman
		assertEquals("强势", text(info, R.id.ckb_qs));
		info.findViewById(R.id.morelistitem_resolve_button).performClick();
		assertEquals("请完善资料再提交", ShadowToast.getTextOfLatestToast());
		info.findViewById(R.id.morelistitem_nickname_row).performClick();
		Dialog nickname = dialog(R.id.edit_nickname);
		((EditText) nickname.findViewById(R.id.edit_nickname)).setText("小雨");
		nickname.findViewById(R.id.option_one).performClick();
		pick(info, R.id.morelistitem_birth_row, R.id.okTextView, R.id.wheel_year, 80, R.id.wheel_month, 4, R.id.wheel_day, 9);
		pick(info, R.id.morelistitem_live_location_row, R.id.submit_button, R.id.province, 11, R.id.city, 1, R.id.district, 1);
		pick(info, R.id.morelistitem_height_row, R.id.okTextView, R.id.wheel_first, 12);
		pick(info, R.id.morelistitem_weight_row, R.id.okTextView, R.id.wheel_first, 8);
		pick(info, R.id.morelistitem_blood_row, R.id.okTextView, R.id.wheel_first, 1);
		int[] basic = { R.id.morelistitem_nickname_info, R.id.morelistitem_birth_info, R.id.morelistitem_birth_year_info,
				R.id.morelistitem_birth_monthday_info, R.id.morelistitem_live_location_info, R.id.morelistitem_height_info,
				R.id.morelistitem_weight_info, R.id.morelistitem_blood_info };
		String[] chosen = new String[basic.length];
		for (int i = 0; i < basic.length; i++) {
			chosen[i] = text(info, basic[i]);
		}
		assertEquals("8/8", text(info, R.id.morelistitem_open_gps_counttext));
		info.findViewById(R.id.morelistitem_resolve_button).performClick();
		assertTrue(AppRun.waitFor(() -> info.findViewById(R.id.personal_tag_panel).getVisibility() == View.VISIBLE, 5000));
		assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
		for (int box : new int[] { R.id.ckb_lz, R.id.ckb1_sy, R.id.ckb1_ly }) {
			info.findViewById(box).performClick();
		}
		info.findViewById(R.id.special_trait_submit_button).performClick();
		assertTrue(AppRun.waitFor(() -> info.findViewById(R.id.hobby_trait_panel).getVisibility() == View.VISIBLE, 5000));
		pick(info, R.id.llt_jg, R.id.submit_button, R.id.province, 10, R.id.city, 1);
		for (int row : new int[] { R.id.llt_xl, R.id.llt_zy, R.id.llt_sy, R.id.llt_mlbw, R.id.llt_hygk, R.id.llt_zfqk, R.id.llt_jsydl, R.id.llt_xhyx,
				R.id.llt_qmxw, R.id.llt_hfmtz, R.id.llt_yxh }) {
			pick(info, row, R.id.ll_sure, R.id.wv_choose, 1);
		}
		String school = text(info, R.id.morelistitem_extended_wtl_info), job = text(info, R.id.morelistitem_extended_occuption_info),
				marriage = text(info, R.id.morelistitem_extended_marital_status_info);
		info.findViewById(R.id.extended_info_clear_button).performClick();
		assertTrue(AppRun.waitFor(info::isFinishing, 5000));

		Activity again = AppRun.tap(meTab(), R.id.info);
		for (int i = 0; i < basic.length; i++) {
			assertEquals(chosen[i], text(again, basic[i]));
		}
		register("1");
		List<String> seen = texts(profile(me));
		for (String s : new String[] { "小雨", chosen[2] + "岁", "浙江", chosen[5], chosen[6], "摄影", "旅游", school, job, marriage }) {
			assertTrue(s + " in " + seen, seen.contains(s));
		}
	}

	/** A touch on the middle of a view, as the screen's window gets it. */
	static void touch(Activity a, View v, int action) {
		int[] at = new int[2];
		v.getLocationInWindow(at);
		a.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, at[0] + v.getWidth() / 2f, at[1] + v.getHeight() / 2f, 0));
	}

	@Test
	public void theIntroductionsTextAndRecordedVoiceAreSavedAndPlayForOthers() throws Exception {
		String me = register("2");
		Activity intro = AppRun.tap(meTab(), R.id.introduction);
		EditText text = (EditText) intro.findViewById(R.id.et_motto);
		text.setText("喜欢旅行和摄影");
		int saved = ShadowToast.shownToastCount();
		intro.findViewById(R.id.tv_save).performClick();
		assertTrue(AppRun.waitFor(() -> ShadowToast.shownToastCount() > saved, 5000));
		assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
		assertEquals("喜欢旅行和摄影", AppRun.server().profile(me, "monolog"));
		// an empty text is refused (the screen says nothing of it) and the saved one stays
		int toasts = ShadowToast.shownToastCount();
		text.setText("");
		intro.findViewById(R.id.tv_save).performClick();
		AppRun.waitFor(() -> false, 1500);
		assertEquals(toasts, ShadowToast.shownToastCount());
		assertEquals("喜欢旅行和摄影", AppRun.server().profile(me, "monolog"));

		// a voice intro: held down on the microphone for more than three seconds, the recorder writing its file
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		new File(AudioRecorder.recordDirectory).getParentFile().mkdirs();
		View mic = intro.findViewById(R.id.iv_record_img);
		Field name = intro.getClass().getDeclaredField("fileName");
		name.setAccessible(true);
		// one let go too soon is dropped, and a save then sends no voice
		touch(intro, mic, MotionEvent.ACTION_DOWN);
		Files.write(Paths.get(AudioRecorder.recordDirectory + ObjectDumper.md5((String) name.get(intro)) + ".amr"), "#!AMR\n".getBytes());
		touch(intro, mic, MotionEvent.ACTION_UP);
		intro.findViewById(R.id.tv_save).performClick();
		AppRun.waitFor(() -> false, 1500);
		assertFalse(AppRun.server().profile(me, "monolog_file").endsWith(".amr"));
		touch(intro, mic, MotionEvent.ACTION_DOWN);
		Files.write(Paths.get(AudioRecorder.recordDirectory + ObjectDumper.md5((String) name.get(intro)) + ".amr"), "#!AMR\n".getBytes());
		Thread.sleep(3100);
		touch(intro, mic, MotionEvent.ACTION_UP);
		assertEquals("点击试听", text(intro, R.id.tv_action));
		intro.findViewById(R.id.tv_save).performClick();
		assertTrue(AppRun.waitFor(() -> AppRun.server().profile(me, "monolog_file").endsWith(".amr"), 5000));

		String voice = AppRun.server().profile(me, "monolog_file");
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(voice), new ShadowMediaPlayer.MediaInfo(2000, 0));
		register("1");
		Activity p = profile(me);
		assertTrue(texts(p).contains("喜欢旅行和摄影"));
		ImageView playing = (ImageView) p.findViewById(R.id.image_info_voice);
		p.findViewById(R.id.layout_info_voice).performClick();
		assertEquals(null, playing.getDrawable());
		// when the intro has played to its end the voice icon comes back
		assertTrue(AppRun.waitFor(() -> playing.getDrawable() != null
				&& shadowOf(playing.getDrawable()).getCreatedFromResId() == R.drawable.voice_ic, 5000));
	}

	@Test
	public void contactDetailsAndPartnerCriteriaAreSavedAndContactsShowToVipsOnly() {
		String me = register("2");
		Activity contacts = AppRun.tap(meTab(), R.id.lx);
		String[] mine = { "123456789", "xiaoyu88", "13800138000" };
		int[] fields = { R.id.lx_qq, R.id.lx_wx, R.id.lx_sj };
		for (int i = 0; i < fields.length; i++) {
			((EditText) contacts.findViewById(fields[i])).setText("");
		}
		contacts.findViewById(R.id.lx_submit).performClick();
		assertTrue(AppRun.waitFor(() -> "没有要保存的资料".equals(ShadowToast.getTextOfLatestToast()), 5000));
		for (int i = 0; i < fields.length; i++) {
			((EditText) contacts.findViewById(fields[i])).setText(mine[i]);
		}
		contacts.findViewById(R.id.lx_submit).performClick();
		assertTrue(AppRun.waitFor(contacts::isFinishing, 5000));

		Activity criteria = AppRun.tap(meTab(), R.id.zhengyou);
		AppRun.tap(criteria, R.id.province_layout);
		choose(R.id.submit_button, R.id.province, 10);
		AppRun.tap(criteria, R.id.age_layout);
		choose(R.id.okTextView, R.id.wheel_first, 5, R.id.wheel_second, 12);
		AppRun.tap(criteria, R.id.height_layout);
		choose(R.id.okTextView, R.id.wheel_first, 10, R.id.wheel_second, 20);
		AppRun.tap(criteria, R.id.school_layout);
		choose(R.id.okTextView, R.id.wheel_first, 3);
		AppRun.tap(criteria, R.id.income_layout);
		choose(R.id.okTextView, R.id.wheel_first, 2);
		back(criteria);
		AppRun.waitFor(() -> !text(criteria, R.id.zhengyou_province_value).isEmpty(), 3000);
		int[] shown = { R.id.zhengyou_province_value, R.id.zhengyou_age_value, R.id.zhengyou_height_value, R.id.school_text, R.id.school_income };
		String[] chosen = new String[shown.length];
		for (int i = 0; i < shown.length; i++) {
			chosen[i] = text(criteria, shown[i]);
		}
		assertEquals("黑龙江", chosen[0]);
		criteria.findViewById(R.id.header_right_view).performClick();
		assertTrue(AppRun.waitFor(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()), 5000));
		Activity again = AppRun.tap(meTab(), R.id.zhengyou);
		assertTrue(AppRun.waitFor(() -> !text(again, R.id.zhengyou_province_value).isEmpty(), 3000));
		for (int i = 0; i < shown.length; i++) {
			assertEquals(chosen[i], text(again, shown[i]));
		}

		String viewer = register("1");
		Activity p = profile(me);
		assertEquals("******", text(p, R.id.text_info_qq));
		assertEquals("VipPtActivity", screen(started(p, R.id.text_info_unlock_weixin)));
		AppRun.server().grantItem(viewer, "vip");
		main();
		p = profile(me);
		assertEquals(mine[0], text(p, R.id.text_info_qq));
		assertEquals(mine[1], text(p, R.id.text_info_weixin));
		assertEquals(mine[2], text(p, R.id.text_info_mobile));
		assertEquals(View.GONE, p.findViewById(R.id.text_info_unlock_qq).getVisibility());
	}

	/** A small picture file, as the gallery or the camera leaves one. */
	static File picture(File file, int color) throws Exception {
		file.getParentFile().mkdirs();
		Bitmap bitmap = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
		bitmap.eraseColor(color);
		try (FileOutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		return file;
	}

	@Test
	public void photosAreAddedFromTheGalleryAndTheCameraMadeTheHeadPictureAndDeleted() throws Exception {
		String me = register("2");
		// without photos the me tab's album row offers the gallery
		Activity tab = meTab();
		tab.findViewById(R.id.image_list).performClick();
		dialog(R.id.option_three).findViewById(R.id.option_three).performClick();
		Activity crop = AppRun.follow(tab);
		assertEquals(CropImageActivity.class, crop.getClass());
		Intent gallery = shadowOf(crop).getNextStartedActivityForResult().intent;
		shadowOf(crop).receiveResult(gallery, Activity.RESULT_OK,
				new Intent().setData(Uri.fromFile(picture(new File(crop.getCacheDir(), "first.png"), Color.RED))));
		crop.findViewById(R.id.header_right_view).performClick();
		assertTrue(AppRun.waitFor(crop::isFinishing, 5000));

		// with one photo the row opens the album, whose first cell adds one with the camera
		Activity album = AppRun.tap(meTab(), R.id.image_list);
		assertEquals(PhoneManagerActivity.class, album.getClass());
		GridView grid = (GridView) album.findViewById(R.id.grideView);
		assertEquals(2, grid.getAdapter().getCount());
		grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
		dialog(R.id.option_two).findViewById(R.id.option_two).performClick();
		crop = AppRun.follow(album);
		Intent camera = shadowOf(crop).getNextStartedActivityForResult().intent;
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
		picture(new File(((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()), Color.BLUE);
		shadowOf(crop).receiveResult(camera, Activity.RESULT_OK, null);
		album = AppRun.tap(crop, R.id.header_right_view);
		assertEquals(PhoneManagerActivity.class, album.getClass());
		GridView photos = (GridView) album.findViewById(R.id.grideView);
		assertEquals(3, photos.getAdapter().getCount());
		String first = AppRun.server().profile(me, "filename");

		// the second photo becomes the head picture, then the first is deleted
		photos.performItemClick(photos.getAdapter().getView(2, null, photos), 2, 0);
		Activity gallery2 = AppRun.follow(album);
		assertEquals(ImageGalleryActivity.class, gallery2.getClass());
		assertEquals("2/2", text(gallery2, R.id.tv_image_index1));
		gallery2.findViewById(R.id.tv_image_head).performClick();
		assertTrue(AppRun.waitFor(() -> "设置头像成功".equals(ShadowToast.getTextOfLatestToast()), 5000));
		String head = AppRun.server().profile(me, "filename");
		assertFalse(head.equals(first));
		((ViewPager) gallery2.findViewById(R.id.vp_image_del)).setCurrentItem(0);
		gallery2.findViewById(R.id.tv_image_del).performClick();
		dialog(R.id.dialog_confirm_button).findViewById(R.id.dialog_confirm_button).performClick();
		assertTrue(AppRun.waitFor(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()), 5000));
		assertEquals("1/1", text(gallery2, R.id.tv_image_index1));
		assertEquals(head, AppRun.server().profile(me, "filename"));

		// another member sees the photo full screen
		register("1");
		Activity p = profile(me);
		ViewPager pages = (ViewPager) p.findViewById(R.id.photo_viewpager);
		assertEquals(1, pages.getAdapter().getCount());
		((RelativeLayout) pages.getChildAt(0)).getChildAt(0).performClick();
		Activity full = AppRun.follow(p);
		assertEquals(DetailsGalleryActivity.class, full.getClass());
		assertEquals("1/1", text(full, R.id.view_pager_indicator));

		// no line starts the zoom screen or shows refusal reasons without a notice: from their Intents
		Activity zoom = AppRun.start(new Intent(AppRun.application(), ImageZoomActivity.class).putExtra("image", head));
		zoom.findViewById(R.id.iv_zoom_photo).performClick();
		assertTrue(zoom.isFinishing());
		Activity refused = AppRun.start(new Intent(AppRun.application(), PhotoUnActivity.class));
		assertEquals(12, ((GridView) refused.findViewById(R.id.grideView)).getAdapter().getCount());
	}

	@Test
	public void theLoginPasswordIsShownChangedAndOnlyTheNewOneLogsIn() {
		String me = register("1");
		String[] account = AppRun.server().account(me);
		// settings, which the main screens' menus open
		Activity settings = AppRun.start(new Intent(AppRun.application(), SetActivity.class));
		Activity user = AppRun.tap(settings, R.id.set_userinfo);
		assertEquals(account[0], text(user, R.id.userinfo_textview_username));
		assertEquals("***********", text(user, R.id.userinfo_textview_password));
		Activity change = AppRun.tap(user, R.id.title_tv_right);
		assertEquals(account[1], text(change, R.id.current_user_password_input));
		EditText typed = (EditText) change.findViewById(R.id.new_user_password_input);
		change.findViewById(R.id.confirm_user_password_input).performClick();
		assertEquals("请输入新密码", ShadowToast.getTextOfLatestToast());
		typed.setText("12345");
		change.findViewById(R.id.confirm_user_password_input).performClick();
		assertEquals("密码最少6位", ShadowToast.getTextOfLatestToast());
		typed.setText("love2024");
		change.findViewById(R.id.confirm_user_password_input).performClick();
		assertTrue(AppRun.waitFor(() -> "密码修改成功".equals(ShadowToast.getTextOfLatestToast()), 5000));
		assertEquals("love2024", text(change, R.id.current_user_password_input));
		assertEquals("love2024", AppRun.server().account(me)[1]);

		Activity login = AppRun.start(new Intent(AppRun.application(), LoginActivity.class));
		((EditText) ((ViewGroup) login.findViewById(R.id.dropEdit)).getChildAt(0)).setText(account[0]);
		((EditText) login.findViewById(R.id.et_account)).setText(account[1]);
		login.findViewById(R.id.btn_login).performClick();
		assertTrue(AppRun.waitFor(() -> "登录失败！".equals(ShadowToast.getTextOfLatestToast()), 5000));
		((EditText) login.findViewById(R.id.et_account)).setText("love2024");
		Activity in = AppRun.tap(login, R.id.btn_login);
		assertTrue(in instanceof TestMainActivity || in instanceof TuiJianActivity);
	}
}
