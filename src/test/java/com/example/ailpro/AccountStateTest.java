package com.example.ailpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.example.ailpro.activity.BaseActivity;
import com.example.ailpro.model.Result;
import com.example.ailpro.model.UserInfo;
import com.example.ailpro.util.PermissionChecker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** What the answers of the server leave in the app: the session, the entitlements, the new-style results. */
@RunWith(RobolectricTestRunner.class)
public class AccountStateTest {

	@Test
	public void vipGatesOpenOnlyForItemsTheServerGranted() {
		Activity questionnaire = AppRun.register("1");
		String uid = UserInfo.getInstance(questionnaire).getUid();
		assertFalse(PermissionChecker.checkPermission(questionnaire, PermissionChecker.FEATURE_4));
		AppRun.server().grantItem(uid, "41");
		Activity started = AppRun.launch();
		assertTrue(PermissionChecker.checkPermission(started, PermissionChecker.FEATURE_4));
		assertFalse(PermissionChecker.checkPermission(started, PermissionChecker.FEATURE_1));
	}

	@Test
	public void aLaterAnswerMergesIntoTheAccountAndTheSessionGoesBack() {
		AppRun.newProcess();
		UserInfo user = UserInfo.getInstance("{\"uid\":\"7\",\"nickname\":\"小明\",\"SN5c4369204\":\"abc\"}");
		user.setUserInfo("{\"nickname\":\"小红\"}");
		assertEquals("7", user.getUid());
		assertEquals("小红", user.getNickname());
		assertEquals("&SN5c4369204=abc", user.getSession());
	}

	@Test
	public void newStyleResultsKeepTheirMessageAndOtherTextIsNoResult() {
		Result result = BaseActivity.parse("{\"status\":\"0\",\"message\":[{\"id\":\"1\"}]}");
		assertEquals("0", result.getStatus());
		assertEquals("[{\"id\":\"1\"}]", result.getMessage());
		assertNull(BaseActivity.parse(""));
	}
}
