package com.example.ailpro;

import static com.example.ailpro.VerificationEventsSettingsTest.dialogSays;
import static com.example.ailpro.VerificationEventsSettingsTest.text;
import static com.example.ailpro.VerificationEventsSettingsTest.toastSays;
import static com.example.ailpro.VerificationEventsSettingsTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;

import com.example.ailpro.activity.ChoosePayStyleWyActivity;
import com.example.ailpro.activity.GetCashActivity;
import com.example.ailpro.activity.IntegralActivity;
import com.example.ailpro.activity.IntegralHistoryActivity;
import com.example.ailpro.activity.LevelRelActivity;
import com.example.ailpro.activity.MyAccountActivity;
import com.example.ailpro.activity.PassManagerActivity;
import com.example.ailpro.activity.PayPassActivity;
import com.example.ailpro.activity.PhoneFreeActivity;
import com.example.ailpro.activity.PhoneRelActivity;
import com.example.ailpro.activity.SetPayPassActivity;
import com.example.ailpro.activity.TestMainActivity;
import com.example.ailpro.activity.UpdataPayPassActivity;
import com.example.ailpro.activity.ZhangfuDetailsActivity;
import com.example.ailpro.model.Account;
import com.example.ailpro.model.Score;
import com.example.ailpro.model.UserInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTabHost;
import org.robolectric.shadows.ShadowToast;

/** The wallet: balance and recharge, statement, cash-out, pay password, points, phone credit. */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {

	/** The main screen of a new man whom the test gave coins (0: none) before his next start. */
	static Activity mainScreen(int coins) {
		AppRun.register("1");
		if (coins > 0) {
			AppRun.server().giveCoins(uid(), coins);
		}
		AppRun.launch();
		return AppRun.launch();
	}

	static String uid() {
		return UserInfo.getInstance(AppRun.application()).getUid();
	}

	/** A row of the main screen's menu: 我的账户 (0), 会员服务 (1), 设置 (2). */
	static Activity menu(Activity main, int row) {
		main.findViewById(R.id.menu_bt).performClick();
		AppRun.idle();
		View menu = shadowOf(AppRun.application()).getLatestPopupWindow().getContentView();
		((ListView) menu.findViewById(R.id.menuListView)).performItemClick(null, row, row);
		return AppRun.follow(main);
	}

	/** A mobile number of the user's own, as other tests bind and claim numbers on the same server. */
	static String mobile() {
		return String.format("139%08d", Integer.parseInt(uid()));
	}

	/** Taps the view of the latest dialog that shows the text. */
	static void press(String key) {
		View found = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), key);
		assertTrue("no " + key, found != null);
		found.performClick();
		AppRun.idle();
	}

	static View find(View view, String key) {
		if (view instanceof TextView && key.equals(((TextView) view).getText().toString())) {
			return view;
		}
		if (view instanceof ViewGroup) {
			ViewGroup g = (ViewGroup) view;
			for (int i = 0; i < g.getChildCount(); i++) {
				View f = find(g.getChildAt(i), key);
				if (f != null) {
					return f;
				}
			}
		}
		return null;
	}

	/** Digits on the keypad (PasswordKeypadDialog) that SetPayPassActivity opens. */
	static void keypad(String digits) {
		int[] keys = { R.id.tv_button0, R.id.tv_button1, R.id.tv_button2, R.id.tv_button3, R.id.tv_button4, R.id.tv_button5,
				R.id.tv_button6, R.id.tv_button7, R.id.tv_button8, R.id.tv_button9 };
		Dialog pad = ShadowDialog.getLatestDialog();
		for (char c : digits.toCharArray()) {
			pad.findViewById(keys[c - '0']).performClick();
			AppRun.idle();
		}
	}

	@Test
	public void theBalanceShowsTheCoinsAndEachRechargeOpensThePayFlowWhichLeavesItAsItWas() {
		Activity account = menu(mainScreen(600), 0);
		assertEquals(MyAccountActivity.class, account.getClass());
		assertEquals("600", text(account, R.id.my_account_tv_number));
		int[] choices = { R.id.ll_select_30, R.id.ll_select_50, R.id.ll_select_100, R.id.ll_select_500 };
		String[] amounts = { "30", "50", "100", "500" };
		for (int i = 0; i < choices.length; i++) {
			Activity pay = AppRun.tap(account, choices[i]);
			assertEquals(ChoosePayStyleWyActivity.class, pay.getClass());
			assertEquals("1", pay.getIntent().getStringExtra("itemid"));
			assertEquals(amounts[i], pay.getIntent().getStringExtra("num"));
		}
		account.findViewById(R.id.account_btn_recharge).performClick();
		assertTrue(toastSays("请输入充值恋币数量"));
		type(account, R.id.myaccount_et_input_depoist, "20");
		account.findViewById(R.id.account_btn_recharge).performClick();
		assertTrue(toastSays("30起充值恋币"));
		type(account, R.id.myaccount_et_input_depoist, "80");
		assertEquals("80", AppRun.tap(account, R.id.account_btn_recharge).getIntent().getStringExtra("num"));
		assertEquals("600", AppRun.server().profile(uid(), "money"));
	}

	@Test
	public void theStatementListsTheEntriesNewestFirstPageByPage() {
		Activity main = mainScreen(0);
		for (int i = 1; i <= 11; i++) {
			AppRun.server().giveCoins(uid(), i);
		}
		Activity statement = AppRun.tap(menu(main, 0), R.id.my_account_txt_details);
		assertEquals(ZhangfuDetailsActivity.class, statement.getClass());
		ListView list = (ListView) statement.findViewById(R.id.list_view);
		assertTrue(AppRun.waitFor(() -> list.getCount() == 10, 10000));
		assertEquals("+11", ((Account) list.getItemAtPosition(0)).getCoin());
		assertEquals("恋币充值", ((Account) list.getItemAtPosition(0)).getName());
		assertEquals("+2", ((Account) list.getItemAtPosition(9)).getCoin());
		AbsListView.OnScrollListener scrolls = (AbsListView.OnScrollListener) statement;
		// the end of the list asks for the next page; an empty page adds nothing
		for (int end : new int[] { 11, 11 }) {
			scrolls.onScroll(list, 0, list.getCount(), list.getCount());
			scrolls.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
			AppRun.follow(statement);
			assertEquals(end, list.getCount());
		}
		assertEquals("+1", ((Account) list.getItemAtPosition(10)).getCoin());
	}

	/** The cash-out screen: 提现 of the statement. */
	static Activity cashOut(Activity main) {
		Activity statement = AppRun.tap(menu(main, 0), R.id.my_account_txt_details);
		return AppRun.tap(statement, R.id.title_right_text_view);
	}

	@Test
	public void aCashOutLowersTheBalanceAndShowsInTheStatementWhileTheRulesRefuseOthers() {
		Activity cash = cashOut(mainScreen(800));
		assertEquals(GetCashActivity.class, cash.getClass());
		assertEquals("800", text(cash, R.id.et_draft_account_balance));
		// the bank and the place of the account come from their pickers
		cash.findViewById(R.id.tv_draft_campany).performClick();
		ListView banks = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.picker_list);
		assertEquals(17, banks.getCount());
		banks.performItemClick(null, 16, 16);
		AppRun.idle();
		assertEquals("招商银行", text(cash, R.id.tv_draft_campany));
		cash.findViewById(R.id.ll_draft_account_area).performClick();
		assertTrue(AppRun.waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.submit_button) != null, 10000));
		ShadowDialog.getLatestDialog().findViewById(R.id.submit_button).performClick();
		AppRun.idle();
		assertTrue(text(cash, R.id.tv_draft_account_area).length() > 1);
		type(cash, R.id.et_notice_show, "400");
		type(cash, R.id.et_draft_account_num, "6225880212345678");
		type(cash, R.id.et_draft_account_phone, mobile());
		cash.findViewById(R.id.tv_titlebar_right_text).performClick();
		assertTrue(toastSays("提现恋币不能少于500"));
		type(cash, R.id.et_notice_show, "900");
		cash.findViewById(R.id.tv_titlebar_right_text).performClick();
		assertTrue(toastSays("请输入持卡人姓名"));
		type(cash, R.id.et_draft_account_name, "张三");
		cash.findViewById(R.id.tv_titlebar_right_text).performClick();
		// the share paid out, to confirm; more than the balance is the server's refusal
		assertTrue(dialogSays("585.00元"));
		ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm_button).performClick();
		assertTrue(dialogSays("您的恋币不足900"));
		assertFalse(cash.isFinishing());
		type(cash, R.id.et_notice_show, "500");
		cash.findViewById(R.id.tv_titlebar_right_text).performClick();
		assertTrue(dialogSays("325.00元"));
		ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm_button).performClick();
		assertTrue(dialogSays("提现申请已提交，325.00元将转入您的招商银行账户"));
		assertTrue(AppRun.waitFor(cash::isFinishing, 5000));
		assertEquals("300", AppRun.server().profile(uid(), "money"));

		Activity main = AppRun.launch();
		ListView list = (ListView) AppRun.tap(menu(main, 0), R.id.my_account_txt_details).findViewById(R.id.list_view);
		assertTrue(AppRun.waitFor(() -> list.getCount() == 2, 10000));
		assertEquals("提现", ((Account) list.getItemAtPosition(0)).getName());
		assertEquals("-500", ((Account) list.getItemAtPosition(0)).getCoin());
		cash = cashOut(main);
		assertEquals("300", text(cash, R.id.et_draft_account_balance));
		cash.findViewById(R.id.tv_titlebar_right_text).performClick();
		assertTrue(toastSays("你当前提现恋币不足500"));
	}

	@Test
	public void thePayPasswordIsSetOnceThePhoneIsVerifiedThenChangedAndResetAndTheLoginStays() {
		Activity main = mainScreen(0);
		Activity account = menu(main, 0);
		account.findViewById(R.id.myaccount_img_more).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.choice_one).performClick();
		Activity set = AppRun.follow(account);
		assertEquals(SetPayPassActivity.class, set.getClass());
		set.findViewById(R.id.setpaypass_input).performClick();
		keypad("123456");
		assertEquals("请再次输入支付密码", text(set, R.id.setpaypass_tip));
		keypad("654321");
		assertEquals("两次输入的密码不一致，请重新输入", text(set, R.id.setpaypass_tip));
		keypad("123456");
		keypad("123456");
		// the server wants a verified phone first: the app opens the phone's verification
		assertTrue(toastSays("请先绑定手机号码"));
		Activity phone = AppRun.follow(set);
		assertEquals(PhoneRelActivity.class, phone.getClass());
		type(phone, R.id.phone_input, mobile());
		phone.findViewById(R.id.send_code_btn).performClick();
		assertTrue(AppRun.waitFor(() -> AppRun.server().verifyCode(uid(), mobile()) != null, 10000));
		type(phone, R.id.code_input, AppRun.server().verifyCode(uid(), mobile()));
		phone.findViewById(R.id.submit_text).performClick();
		assertTrue(dialogSays("手机认证成功"));

		Activity passwords = AppRun.tap(menu(main, 2), R.id.set_password);
		assertEquals(PassManagerActivity.class, passwords.getClass());
		passwords.findViewById(R.id.pm_zczf).performClick();
		Dialog entry = ShadowDialog.getLatestDialog();
		entry.findViewById(R.id.dialog_confrim_btn).performClick();
		assertTrue(toastSays("请输入昵称"));
		((TextView) entry.findViewById(R.id.nickname_input)).setText("123456");
		entry.findViewById(R.id.dialog_confrim_btn).performClick();
		assertTrue(toastSays("支付密码设置成功"));
		assertEquals("1", AppRun.server().profile(uid(), "pay_password"));
		// a second one is refused, and the app opens the verifications
		passwords = AppRun.tap(menu(main, 2), R.id.set_password);
		passwords.findViewById(R.id.pm_zczf).performClick();
		((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.nickname_input)).setText("111111");
		ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confrim_btn).performClick();
		assertTrue(toastSays("支付密码已设置，请修改支付密码"));
		assertEquals(LevelRelActivity.class, AppRun.follow(passwords).getClass());

		Activity change = AppRun.tap(passwords, R.id.pm_xgzf);
		assertEquals(UpdataPayPassActivity.class, change.getClass());
		type(change, R.id.current_user_password_input, "123");
		change.findViewById(R.id.confirm).performClick();
		assertTrue(toastSays("原密码最少6位"));
		type(change, R.id.current_user_password_input, "111111");
		type(change, R.id.new_user_password_input, "246810");
		change.findViewById(R.id.confirm).performClick();
		assertTrue(toastSays("原支付密码错误"));
		type(change, R.id.current_user_password_input, "123456");
		change.findViewById(R.id.confirm).performClick();
		assertTrue(toastSays("支付密码修改成功"));

		// the six-digit entry gives back the password as it was set
		Activity entryScreen = AppRun.start(new Intent(AppRun.application(), PayPassActivity.class));
		entryScreen.findViewById(R.id.hint_layout).performClick();
		for (String key : new String[] { "2", "4", "9", "删除", "6", "8", "1", "0" }) {
			press(key);
		}
		assertTrue(entryScreen.isFinishing());
		assertEquals("246810", shadowOf(entryScreen).getResultIntent().getStringExtra("pass"));

		// the menu of the account resets it; the login that the app remembers still works
		account = menu(AppRun.launch(), 0);
		account.findViewById(R.id.myaccount_img_more).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.choice_three).performClick();
		assertTrue(toastSays("重置成功,稍后会以短信方式发至你绑定手机"));
		assertEquals("0", AppRun.server().profile(uid(), "pay_password"));
		assertEquals(TestMainActivity.class, AppRun.launch().getClass());
	}

	@Test
	public void tasksEarnPointsOncePointsBuyAGiftAndTheHistoryListsThem() {
		TabHost tabs = (TabHost) mainScreen(0).findViewById(R.id.main_tabhost);
		ShadowTabHost.ShadowTabSpec me = Shadow.extract(shadowOf(tabs).getSpecByTag("wd"));
		Activity meTab = AppRun.follow(AppRun.open(me.getContentAsIntent()));
		Activity points = AppRun.tap(meTab, R.id.integral);
		assertEquals(IntegralActivity.class, points.getClass());
		points.findViewById(R.id.btn_change_6).performClick();
		assertTrue(toastSays("积分不足，兑换一见钟情需要30积分"));
		// before a post, neither the first post's task (66) nor today's (63) is reached; a share (64) never is
		points.findViewById(R.id.btn_get_2).performClick();
		assertTrue(toastSays("请先完成任务"));
		assertFalse(points.findViewById(R.id.btn_get_4).hasOnClickListeners());
		points.findViewById(R.id.btn_get_1).performClick();
		assertTrue(toastSays("领取成功，积分+5"));
		// (the label 已领取 that the claim sets is cleared by the task states it reloads, which may come at once)
		assertEquals("5", text(points, R.id.tv_score));
		ShadowToast.reset();
		points.findViewById(R.id.btn_get_1).performClick();
		assertTrue(toastSays("今天已经领取过了"));
		// after a post, the first post's points, then today's, each once
		AppRun.server().post(uid(), "第一条动态", "");
		points = AppRun.tap(meTab, R.id.integral);
		points.findViewById(R.id.btn_get_2).performClick();
		assertTrue(toastSays("领取成功，积分+50"));
		AppRun.follow(points);
		points.findViewById(R.id.btn_get_2).performClick();
		assertTrue(toastSays("领取成功，积分+5"));
		AppRun.follow(points);
		ShadowToast.reset();
		points.findViewById(R.id.btn_get_2).performClick();
		assertTrue(toastSays("今天已经领取过了"));
		assertEquals("60", text(points, R.id.tv_score));
		points.findViewById(R.id.btn_change_6).performClick();
		assertTrue(toastSays("兑换成功，一见钟情已放入您的礼物"));
		assertEquals("30", AppRun.server().profile(uid(), "score"));

		Activity history = AppRun.tap(points, R.id.tv_score_history);
		assertEquals(IntegralHistoryActivity.class, history.getClass());
		ListView list = (ListView) history.findViewById(R.id.lv_score);
		assertTrue(AppRun.waitFor(() -> list.getCount() == 4, 10000));
		String[] names = { "兑换一见钟情", "每日发动态", "首次发动态", "每日登陆" };
		String[] scores = { "-30", "5", "50", "5" };
		for (int i = 0; i < names.length; i++) {
			assertEquals(names[i], ((Score) list.getItemAtPosition(i)).getName());
			assertEquals(scores[i], ((Score) list.getItemAtPosition(i)).getScore());
		}
	}

	@Test
	public void phoneCreditIsGivenOnceToAWellFormedNumber() {
		Activity account = menu(mainScreen(0), 0);
		Activity credit = AppRun.tap(account, R.id.ll_phone_free);
		assertEquals(PhoneFreeActivity.class, credit.getClass());
		credit.findViewById(R.id.submit_button).performClick();
		assertTrue(toastSays("请输入电话号码"));
		type(credit, R.id.phone_view, "12345678901");
		credit.findViewById(R.id.submit_button).performClick();
		assertTrue(toastSays("请输入正确的电话号码"));
		type(credit, R.id.phone_view, mobile());
		credit.findViewById(R.id.submit_button).performClick();
		assertTrue(dialogSays("领取成功，话费将在3个工作日内充值到" + mobile()));
		ShadowDialog.getLatestDialog().findViewById(R.id.confirm_button).performClick();
		assertTrue(credit.isFinishing());
		credit = AppRun.tap(account, R.id.ll_phone_free);
		type(credit, R.id.phone_view, "13712345678");
		credit.findViewById(R.id.submit_button).performClick();
		assertTrue(dialogSays("您已领取过话费，每个账号仅限领取一次"));
	}
}
