package com.example.ailpro;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.example.ailpro.activity.LoginActivity;
import com.example.ailpro.activity.TestMainActivity;
import com.example.ailpro.model.UserInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Login: remembered accounts, the password check on the server, the forgotten password. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

	/** Registers a man through the app and opens the login screen as the registration screen's link does. */
	private static Activity loginScreen() {
		AppRun.register("1");
		return AppRun.start(new Intent(AppRun.application(), LoginActivity.class));
	}

	private static void type(Activity login, String name, String password) {
		ViewGroup drop = (ViewGroup) login.findViewById(R.id.dropEdit);
		((EditText) drop.getChildAt(0)).setText(name);
		((EditText) login.findViewById(R.id.et_account)).setText(password);
	}

	@Test
	public void aRememberedAccountFillsTheFormAndLogsIn() {
		Activity login = loginScreen();
		String[] account = AppRun.server().account(UserInfo.getInstance(login).getUid());
		ViewGroup drop = (ViewGroup) login.findViewById(R.id.dropEdit);
		drop.getChildAt(1).performClick();
		ListView accounts = (ListView) shadowOf(AppRun.application()).getLatestPopupWindow().getContentView();
		View row = accounts.getAdapter().getView(0, null, accounts);
		assertEquals(account[0], ((TextView) row.findViewById(R.id.login_user_item_tv)).getText().toString());
		accounts.performItemClick(row, 0, 0);
		assertEquals(account[0], ((EditText) drop.getChildAt(0)).getText().toString());
		assertEquals(account[1], ((EditText) login.findViewById(R.id.et_account)).getText().toString());
		assertEquals(TestMainActivity.class, AppRun.tap(login, R.id.btn_login).getClass());
	}

	@Test
	public void aWrongPasswordIsRefused() {
		Activity login = loginScreen();
		String[] account = AppRun.server().account(UserInfo.getInstance(login).getUid());
		type(login, account[0], account[1] + "9");
		login.findViewById(R.id.btn_login).performClick();
		assertEquals(login, AppRun.follow(login));
		assertEquals("登录失败！", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void aTypedLoginOfARememberedAccountReachesTheMainScreenAndIsKeptForTheNextStart() {
		Activity login = loginScreen();
		String[] account = AppRun.server().account(UserInfo.getInstance(login).getUid());
		type(login, account[0], account[1]);
		assertEquals(TestMainActivity.class, AppRun.tap(login, R.id.btn_login).getClass());
		assertEquals(TestMainActivity.class, AppRun.launch().getClass());
	}

	@Test
	public void anotherAccountsLoginIsRememberedBesideTheFirst() {
		Activity login = loginScreen();
		String[] mine = AppRun.server().account(UserInfo.getInstance(login).getUid()), other = AppRun.server().account("10001");
		for (int i = 0; i < 2; i++) {
			login = AppRun.start(new Intent(AppRun.application(), LoginActivity.class));
			type(login, other[0], other[1]);
			assertEquals(TestMainActivity.class, AppRun.tap(login, R.id.btn_login).getClass());
		}
		login = AppRun.start(new Intent(AppRun.application(), LoginActivity.class));
		((ViewGroup) login.findViewById(R.id.dropEdit)).getChildAt(1).performClick();
		ListView accounts = (ListView) shadowOf(AppRun.application()).getLatestPopupWindow().getContentView();
		List<String> names = new ArrayList<>();
		for (int i = 0; i < accounts.getAdapter().getCount(); i++) {
			names.add(((TextView) accounts.getAdapter().getView(i, null, accounts).findViewById(R.id.login_user_item_tv)).getText().toString());
		}
		assertEquals(Arrays.asList(mine[0], other[0]), names);
	}

	@Test
	public void anEmptyNameOrPasswordIsAskedForFirst() {
		Activity login = AppRun.start(new Intent(AppRun.application(), LoginActivity.class));
		login.findViewById(R.id.btn_login).performClick();
		assertEquals("请输入登录名", ShadowToast.getTextOfLatestToast());
		type(login, "10001", "");
		login.findViewById(R.id.btn_login).performClick();
		assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void aSavedLoginTheServerRefusesOpensTheLoginScreenWithTheServersMessage() {
		Activity questionnaire = AppRun.register("2");
		UserInfo saved = UserInfo.getInstance(questionnaire);
		saved.setPassword(saved.getPassword() + "0");
		saved.saveUserInfo(questionnaire);
		assertEquals(LoginActivity.class, AppRun.launch().getClass());
		assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void aForgottenPasswordSendsItsTextMessage() {
		Activity login = AppRun.start(new Intent(AppRun.application(), LoginActivity.class));
		login.findViewById(R.id.tv_forget_pwd).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm_button).performClick();
		Intent sms = shadowOf(AppRun.application()).getNextStartedActivity();
		assertEquals(Intent.ACTION_SENDTO, sms.getAction());
		assertEquals("smsto", sms.getData().getScheme());
	}
}
