package com.example.ailpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;

import com.example.ailpro.activity.AboutActivity;
import com.example.ailpro.activity.ActiveDetailsActivity;
import com.example.ailpro.activity.ActiveEnterActivity;
import com.example.ailpro.activity.CarRelActivity;
import com.example.ailpro.activity.GiftShopActivity;
import com.example.ailpro.activity.HelpCenterActivity;
import com.example.ailpro.activity.HelpCenterDetailActivity;
import com.example.ailpro.activity.Info_WczlActivity;
import com.example.ailpro.activity.JzLiActivity;
import com.example.ailpro.activity.LevelRelActivity;
import com.example.ailpro.activity.MoneyRelActivity;
import com.example.ailpro.activity.PassManagerActivity;
import com.example.ailpro.activity.PhoneRelActivity;
import com.example.ailpro.activity.SafeCenterActivity;
import com.example.ailpro.activity.SafeCenterDetailActivity;
import com.example.ailpro.activity.SetActivity;
import com.example.ailpro.activity.SfRelActivity;
import com.example.ailpro.activity.TestMainActivity;
import com.example.ailpro.activity.UserInfoActivity;
import com.example.ailpro.activity.VipPtActivity;
import com.example.ailpro.activity.WriteMsgActivity;
import com.example.ailpro.activity.XlRelActivity;
import com.example.ailpro.activity.YuanFbaoActivity;
import com.example.ailpro.model.TopLevel;
import com.example.ailpro.model.UserInfo;
import com.example.ailpro.model.Xiang;
import com.example.ailpro.pic.PublishedActivity;
import com.example.ailpro.util.FaqContent;
import com.example.ailpro.util.FraudTips;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowTabHost;
import org.robolectric.shadows.ShadowToast;

/**
 * Verification and competitiveness (from the me tab), events (from the me tab), and settings with
 * about, safety and help (from the main screen's menu).
 */
@RunWith(RobolectricTestRunner.class)
public class VerificationEventsSettingsTest {

	/** The main screen of a new user, after the day's first start has shown the daily picks. */
	static Activity mainScreen(String sex) {
		AppRun.register(sex);
		AppRun.launch();
		return AppRun.launch();
	}

	/** The me tab, from the Intent the main screen gives its TabHost. */
	static Activity meTab(String sex) {
		TabHost tabs = (TabHost) mainScreen(sex).findViewById(R.id.main_tabhost);
		ShadowTabHost.ShadowTabSpec me = Shadow.extract(shadowOf(tabs).getSpecByTag("wd"));
		return AppRun.follow(AppRun.open(me.getContentAsIntent()));
	}

	/** Settings, from the main screen's menu (我的账户, 会员服务, 设置). */
	static Activity settings() {
		Activity main = mainScreen("2");
		main.findViewById(R.id.menu_bt).performClick();
		AppRun.idle();
		View menu = shadowOf(AppRun.application()).getLatestPopupWindow().getContentView();
		ListView items = (ListView) menu.findViewById(R.id.menuListView);
		assertEquals("设置", AppRun.texts(menu).get(2));
		items.performItemClick(null, 2, 2);
		return AppRun.follow(main);
	}

	static String text(Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	static void type(Activity screen, int id, String text) {
		((EditText) screen.findViewById(id)).setText(text);
	}

	static boolean toastSays(String text) {
		return AppRun.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()), 10000);
	}

	static boolean dialogSays(String text) {
		return AppRun.waitFor(() -> ShadowDialog.getLatestDialog() != null
				&& AppRun.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(text), 10000);
	}

	/** A small picture file, as the camera or the gallery would give. */
	static File picture(File file) throws IOException {
		file.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(file)) {
			Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
		}
		return file;
	}

	/** Taps a picture row, chooses 拍照 or 从相册选择, and answers the app's Intent with a picture. */
	static void choosePhoto(Activity screen, int row, boolean camera) throws IOException {
		screen.findViewById(row).performClick();
		ShadowDialog.getLatestDialog().findViewById(camera ? R.id.option_two : R.id.option_three).performClick();
		AppRun.idle();
		IntentForResult asked = shadowOf(screen).getNextStartedActivityForResult();
		if (camera) {
			assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, asked.intent.getAction());
			picture(new File(((Uri) asked.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()));
			shadowOf(screen).receiveResult(asked.intent, Activity.RESULT_OK, null);
		} else {
			assertEquals(Intent.ACTION_PICK, asked.intent.getAction());
			File chosen = picture(new File(screen.getCacheDir(), "chosen" + System.nanoTime() + ".jpg"));
			shadowOf(screen).receiveResult(asked.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(chosen)));
		}
	}

	@Test
	public void theHubShowsEachVerificationUnsentAndOpensItsScreen() {
		Activity me = meTab("1");
		Activity hub = AppRun.tap(me, R.id.level_rel);
		assertEquals(LevelRelActivity.class, hub.getClass());
		for (int status : new int[] { R.id.iv_mobile_status, R.id.iv_idcard_status, R.id.iv_edu_status, R.id.iv_car_status,
				R.id.iv_property_status }) {
			assertEquals("未认证", text(hub, status));
		}
		assertEquals(PhoneRelActivity.class, AppRun.tap(hub, R.id.ll_phone_level).getClass());
		assertEquals(SfRelActivity.class, AppRun.tap(hub, R.id.ll_sf_level).getClass());
		assertEquals(XlRelActivity.class, AppRun.tap(hub, R.id.ll_educatiron_level).getClass());
		assertEquals(CarRelActivity.class, AppRun.tap(hub, R.id.ll_car_level).getClass());
		assertEquals(MoneyRelActivity.class, AppRun.tap(hub, R.id.ll_money_level).getClass());
		assertEquals(JzLiActivity.class, AppRun.tap(hub, R.id.iv_rand_badge).getClass());
	}

	@Test
	public void theRightCodeBindsThePhoneAfterAWrongOneAndAMalformedNumberAreRefused() {
		Activity me = meTab("1");
		String uid = UserInfo.getInstance(me).getUid();
		Activity hub = AppRun.tap(me, R.id.level_rel);
		Activity phone = AppRun.tap(hub, R.id.ll_phone_level);
		type(phone, R.id.phone_input, "12345678901");
		phone.findViewById(R.id.send_code_btn).performClick();
		assertTrue(toastSays("输入正确手机号码"));
		// a number of the newer prefixes is well formed too
		type(phone, R.id.phone_input, "19912345678");
		phone.findViewById(R.id.send_code_btn).performClick();
		assertTrue(AppRun.waitFor(() -> AppRun.server().verifyCode(uid, "19912345678") != null, 10000));
		type(phone, R.id.phone_input, "13812345678");
		phone.findViewById(R.id.send_code_btn).performClick();
		assertTrue(AppRun.waitFor(() -> AppRun.server().verifyCode(uid, "13812345678") != null, 10000));
		String code = AppRun.server().verifyCode(uid, "13812345678");
		type(phone, R.id.code_input, code.equals("000000") ? "000001" : "000000");
		phone.findViewById(R.id.submit_text).performClick();
		assertTrue(dialogSays("验证码错误，请重新输入"));
		assertEquals("0", AppRun.server().profile(uid, "mobile_no_achieve"));
		// the screen closes after the answer, and the code stays valid
		assertTrue(AppRun.waitFor(phone::isFinishing, 5000));
		phone = AppRun.tap(hub, R.id.ll_phone_level);
		type(phone, R.id.phone_input, "13812345678");
		type(phone, R.id.code_input, code);
		phone.findViewById(R.id.submit_text).performClick();
		assertTrue(dialogSays("手机认证成功"));
		assertEquals("1", AppRun.server().profile(uid, "mobile_no_achieve"));
		assertEquals("已认证", text(AppRun.tap(me, R.id.level_rel), R.id.iv_mobile_status));
	}

	@Test
	public void documentsGoToReviewAndTheHubShowsItOnceSent() throws IOException {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		Activity me = meTab("1");
		String uid = UserInfo.getInstance(me).getUid();
		Activity hub = AppRun.tap(me, R.id.level_rel);
		Activity car = AppRun.tap(hub, R.id.ll_car_level);
		car.findViewById(R.id.right_iv).performClick();
		assertTrue(toastSays("请选择图片"));
		choosePhoto(car, R.id.layout_pickphoto, true);
		car.findViewById(R.id.right_iv).performClick();
		assertTrue(dialogSays("车辆认证资料已提交，请等待审核"));
		assertEquals("2", AppRun.server().profile(uid, "car_achieve"));

		Activity school = AppRun.tap(hub, R.id.ll_educatiron_level);
		// a gallery left without a picture returns to the screen
		school.findViewById(R.id.xl_image_layout).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.option_three).performClick();
		AppRun.idle();
		shadowOf(school).receiveResult(shadowOf(school).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
		assertFalse(school.isFinishing());
		choosePhoto(school, R.id.xl_image_layout, true);
		school.findViewById(R.id.header_right_view).performClick();
		assertTrue(dialogSays("学历认证资料已提交，请等待审核"));

		// the ID card needs both sides
		Activity idcard = AppRun.tap(hub, R.id.ll_sf_level);
		choosePhoto(idcard, R.id.sf_front_layout, false);
		idcard.findViewById(R.id.header_right_view).performClick();
		assertTrue(toastSays("请选择图片"));
		choosePhoto(idcard, R.id.sf_back_layout, false);
		idcard.findViewById(R.id.header_right_view).performClick();
		assertTrue(dialogSays("身份认证资料已提交，请等待审核"));
		assertEquals("2", AppRun.server().profile(uid, "idcard_achieve"));

		// a document under review is not sent again
		ShadowToast.reset();
		AppRun.tap(hub, R.id.ll_car_level).findViewById(R.id.right_iv).performClick();
		assertTrue(toastSays("审核中，请勿重复提交！"));

		hub = AppRun.tap(me, R.id.level_rel);
		assertEquals("审核中", text(hub, R.id.iv_car_status));
		assertEquals("审核中", text(hub, R.id.iv_edu_status));
		assertEquals("审核中", text(hub, R.id.iv_idcard_status));
		assertEquals("未认证", text(hub, R.id.iv_property_status));
		assertEquals("2", AppRun.server().profile(uid, "school_achieve"));
	}

	@Test
	public void theRankingPlacesTheUserByActivityAndGiftsAndTheTipsOpenTheirScreens() {
		Activity me = meTab("2");
		String uid = UserInfo.getInstance(me).getUid();
		Activity ranking = AppRun.tap(AppRun.tap(me, R.id.level_rel), R.id.iv_rand_badge);
		ListView list = (ListView) ranking.findViewById(R.id.rank_jz_list);
		AbsListView.OnScrollListener scrolls = (AbsListView.OnScrollListener) ranking;
		// pages follow as the list is scrolled to its end, until the user's own row shows
		while (indexOf(rankRows(list), uid) < 0) {
			int shown = list.getCount();
			scrolls.onScroll(list, 0, shown, shown);
			scrolls.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
			assertTrue(AppRun.waitFor(() -> list.getCount() > shown, 10000));
		}
		List<TopLevel> rows = rankRows(list);
		assertTrue(rows.size() >= 2);
		for (int i = 1; i < rows.size(); i++) {
			assertTrue(score(rows.get(i - 1)) >= score(rows.get(i)));
		}
		int mine = indexOf(rows, uid);
		assertEquals(String.valueOf(mine + 1), text(ranking, R.id.tv_jz_rank));
		assertEquals(rows.get(mine).getActivity(), text(ranking, R.id.tv_jz_huodong));
		assertEquals(rows.get(mine).getGift(), text(ranking, R.id.tv_jz_gift));

		Activity tips = AppRun.tap(ranking, R.id.tv_cert_top);
		int[] ids = { R.id.wczl_tv, R.id.dj_rel_tv, R.id.lpdh_tv, R.id.ybdh_tv, R.id.vip_tv, R.id.tjmp_tv, R.id.cszhz_tv, R.id.tzsjtool_tv };
		Class<?>[] screens = { Info_WczlActivity.class, LevelRelActivity.class, GiftShopActivity.class, YuanFbaoActivity.class,
				VipPtActivity.class, PublishedActivity.class, TestMainActivity.class, WriteMsgActivity.class };
		for (int i = 0; i < ids.length; i++) {
			tips.findViewById(ids[i]).performClick();
			Intent next = shadowOf(AppRun.application()).getNextStartedActivity();
			assertEquals(screens[i].getName(), next.getComponent().getClassName());
			assertEquals(screens[i], AppRun.open(next).getClass());
		}
	}

	static List<TopLevel> rankRows(ListView list) {
		List<TopLevel> rows = new ArrayList<>();
		for (int i = 0; i < list.getCount(); i++) {
			if (list.getItemAtPosition(i) instanceof TopLevel) {
				rows.add((TopLevel) list.getItemAtPosition(i));
			}
		}
		return rows;
	}

	static int indexOf(List<TopLevel> rows, String uid) {
		for (int i = 0; i < rows.size(); i++) {
			if (rows.get(i).getUid().equals(uid)) {
				return i;
			}
		}
		return -1;
	}

	static int score(TopLevel row) {
		return Integer.parseInt(row.getActivity()) + Integer.parseInt(row.getGift());
	}

	/** Opens the list row of the event with the title. */
	static Activity openEvent(Activity list, String title) {
		ListView rows = (ListView) list.findViewById(R.id.active_list);
		for (int i = 0; i < rows.getAdapter().getCount(); i++) {
			if (((Xiang) rows.getAdapter().getItem(i)).getTitle().equals(title)) {
				rows.getAdapter().getView(i, null, rows).findViewById(R.id.active_item).performClick();
				return AppRun.follow(list);
			}
		}
		throw new AssertionError("no event " + title);
	}

	@Test
	public void anEventIsSignedUpForOnceAndItsDetailCountsTheSignUp() {
		Activity home = AppRun.tap(meTab("1"), R.id.active_layout);
		List<String> shown = AppRun.texts(home.getWindow().getDecorView());
		assertTrue(shown.contains("周末户外徒步交友") && shown.contains("春季相亲大会"));
		Activity list = AppRun.tap(home, R.id.main_top_right_ly_1);
		assertEquals(3, ((ListView) list.findViewById(R.id.active_list)).getAdapter().getCount());

		Activity closed = openEvent(list, "春季相亲大会");
		assertEquals("报名截止", text(closed, R.id.active_enter));
		closed.findViewById(R.id.active_enter).performClick();
		assertNull(shadowOf(AppRun.application()).getNextStartedActivity());

		Activity detail = openEvent(list, "周末户外徒步交友");
		assertEquals(ActiveDetailsActivity.class, detail.getClass());
		assertEquals("已报名：男士：0名　女士：0名", text(detail, R.id.active_fee));
		Activity enter = AppRun.tap(detail, R.id.active_enter);
		assertEquals(ActiveEnterActivity.class, enter.getClass());
		type(enter, R.id.active_activity_id, "11010119900307123X");
		type(enter, R.id.active_activity_number, "13812345678");
		enter.findViewById(R.id.active_activity_btn).performClick();
		assertTrue(toastSays("请输入您的真实姓名"));
		type(enter, R.id.active_activity_name, "张三");
		type(enter, R.id.active_activity_id, "1101011990");
		enter.findViewById(R.id.active_activity_btn).performClick();
		assertTrue(toastSays("身份证号格式不正确"));
		type(enter, R.id.active_activity_id, "11010119900307123X");
		enter.findViewById(R.id.active_activity_btn).performClick();
		assertTrue(toastSays("报名成功，请保持手机畅通"));
		enter.findViewById(R.id.active_activity_btn).performClick();
		assertTrue(toastSays("您已报名该活动，请勿重复报名"));

		assertEquals("已报名：男士：1名　女士：0名", text(openEvent(list, "周末户外徒步交友"), R.id.active_fee));
	}

	@Test
	public void settingsRowsOpenTheirScreensAndExitClosesTheAppsScreensOnConfirm() {
		Activity settings = settings();
		assertEquals(SetActivity.class, settings.getClass());
		assertEquals(UserInfoActivity.class, AppRun.tap(settings, R.id.set_userinfo).getClass());
		assertEquals(PassManagerActivity.class, AppRun.tap(settings, R.id.set_password).getClass());
		assertEquals(HelpCenterActivity.class, AppRun.tap(settings, R.id.set_help).getClass());
		assertEquals(SafeCenterActivity.class, AppRun.tap(settings, R.id.set_safe).getClass());
		assertEquals(AboutActivity.class, AppRun.tap(settings, R.id.set_about).getClass());

		settings.findViewById(R.id.set_exit).performClick();
		assertTrue(dialogSays("确认退出应用吗？"));
		ShadowDialog.getLatestDialog().findViewById(R.id.dialog_cancel_button).performClick();
		assertFalse(settings.isFinishing());
		settings.findViewById(R.id.set_exit).performClick();
		// the app ends its process after closing its screens: the test keeps the JVM
		SecurityManager before = System.getSecurityManager();
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkPermission(java.security.Permission perm) {
			}

			@Override
			public void checkExit(int status) {
				throw new SecurityException("exit " + status);
			}
		});
		try {
			ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm_button).performClick();
			throw new AssertionError("the app did not exit");
		} catch (SecurityException e) {
			assertEquals("exit 0", e.getMessage());
		} finally {
			System.setSecurityManager(before);
		}
		assertTrue(settings.isFinishing());
	}

	@Test
	public void aboutLeadsToTheSafetyCentresTipsAndToHelp() {
		Activity about = AppRun.tap(settings(), R.id.set_about);
		assertEquals(AboutActivity.class, about.getClass());
		Activity safety = AppRun.tap(about, R.id.aboutlayout_safe);
		assertEquals(SafeCenterActivity.class, safety.getClass());
		Activity tip = AppRun.tap(safety, R.id.scam_btn_1);
		assertEquals(SafeCenterDetailActivity.class, tip.getClass());
		assertEquals("酒托", text(tip, R.id.details_title));
		assertEquals(FraudTips.loadTips(tip).get(0), text(tip, R.id.help_details_content));
		tip = AppRun.tap(safety, R.id.scam_btn_18);
		assertEquals("假冒泡友约会客服电话", text(tip, R.id.details_title));
		assertEquals(FraudTips.loadTips(tip).get(17), text(tip, R.id.help_details_content));
		assertEquals(HelpCenterActivity.class, AppRun.tap(about, R.id.aboutlayout_help).getClass());
	}

	/** Taps the question at the position of a help list; returns the answer's screen. */
	static Activity question(Activity helpList, int position) {
		ListView questions = (ListView) helpList.findViewById(R.id.list);
		questions.performItemClick(null, position, position);
		return AppRun.follow(helpList);
	}

	@Test
	public void helpAnswersEachQuestionOfItsCategory() {
		Activity help = AppRun.tap(settings(), R.id.set_help);
		Activity payment = AppRun.tap(help, R.id.help_recharge);
		assertEquals("充值服务", text(payment, R.id.top_title));
		assertEquals(FaqContent.getPaymentQuestions().size(), ((ListView) payment.findViewById(R.id.list)).getCount());
		Activity answer = question(payment, 1);
		assertEquals(HelpCenterDetailActivity.class, answer.getClass());
		assertEquals(FaqContent.getPaymentQuestions().get(1), text(answer, R.id.help_detail_question));
		assertEquals(FaqContent.getPaymentTip(answer, 1), text(answer, R.id.help_detail_content));
		answer = question(AppRun.tap(help, R.id.help_account), 3);
		assertEquals("账户密码", text(answer, R.id.top_title));
		assertEquals(FaqContent.getAccountTip(answer, 3), text(answer, R.id.help_detail_content));
	}

	@Test
	public void cashOutLinksToTheWithdrawalHelp() {
		Activity account = AppRun.tap(meTab("1"), R.id.zhangh);
		Activity cashOut = AppRun.tap(AppRun.tap(account, R.id.my_account_txt_details), R.id.title_right_text_view);
		Activity withdrawal = AppRun.tap(cashOut, R.id.iv_help_icon);
		assertEquals("提现说明", text(withdrawal, R.id.top_title));
		assertEquals(FaqContent.getWithdrawTip(1), text(question(withdrawal, 1), R.id.help_detail_content));
	}
}
