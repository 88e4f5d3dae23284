package com.example.ailpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.example.ailpro.activity.RegisterActivity;
import com.example.ailpro.activity.TestMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Start-up: the launcher routes by the stored login and the network. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void firstLaunchReachesRegistration() {
		Activity reached = AppRun.launch();
		assertEquals(RegisterActivity.class, reached.getClass());
	}

	@Test
	public void savedLoginReachesTheMainScreenThroughAutoLogin() {
		AppRun.register("2");
		// the day's first login answers with the daily picks; a later start goes straight to the main screen
		AppRun.launch();
		Activity reached = AppRun.launch();
		assertEquals(TestMainActivity.class, reached.getClass());
	}

	@Test
	public void withoutNetworkTheSettingsDialogShows() {
		ConnectivityManager cm = (ConnectivityManager) AppRun.application().getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(cm).setActiveNetworkInfo(null);
		AppRun.launch();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(AppRun.texts(dialog.getWindow().getDecorView()).contains("请检查网络设置！"));
		dialog.findViewById(R.id.dialog_confirm_button).performClick();
		Intent settings = shadowOf(AppRun.application()).getNextStartedActivity();
		assertEquals("com.android.settings.Settings", settings.getComponent().getClassName());
	}
}
