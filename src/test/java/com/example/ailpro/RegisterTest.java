package com.example.ailpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;

import com.example.ailpro.activity.RegisterActivity;
import com.example.ailpro.activity.Requset_More_ZyActivity;
import com.example.ailpro.model.UserInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.ServerSocket;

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

	@Test
	public void withTheServerOutOfReachRegistrationFailsWithAMessage() throws Exception {
		Activity register = AppRun.launch();
		String port = System.getProperty("http.proxyPort");
		try (ServerSocket closed = new ServerSocket(0)) {
			System.setProperty("http.proxyPort", String.valueOf(closed.getLocalPort()));
		}
		try {
			register.findViewById(R.id.unme_item).performClick();
			ShadowDialog.getLatestDialog().findViewById(R.id.menu_bottom).performClick();
			assertEquals(RegisterActivity.class, AppRun.follow(register).getClass());
		} finally {
			System.setProperty("http.proxyPort", port);
		}
		assertEquals(register.getString(R.string.register_failure), ShadowToast.getTextOfLatestToast());
	}
}
