package com.example.ailpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;

import com.example.ailpro.activity.Requset_More_ZyActivity;
import com.example.ailpro.model.UserInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Registration: a sex, an age in the dialog, the account made on the server, then the questionnaire. */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest {

	@Test
	public void registrationCreatesTheAccountAndOpensTheQuestionnaire() {
		Activity next = AppRun.register("1");
		assertEquals(Requset_More_ZyActivity.class, next.getClass());
		UserInfo user = UserInfo.getInstance(next);
		assertEquals("1", user.getSex());
		assertNotNull(AppRun.server().account(user.getUid()));
	}
}
