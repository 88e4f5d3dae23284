package com.example.ailpro;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.example.ailpro.activity.Requset_More_MerryActivity;
import com.example.ailpro.activity.Requset_More_XgActivity;
import com.example.ailpro.activity.Requset_More_XlActivity;
import com.example.ailpro.activity.Requset_More_XqActivity;
import com.example.ailpro.activity.TestMainActivity;
import com.example.ailpro.model.UserInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The questionnaire after registration: five questions, the answers sent to the server, then the main screen. */
@RunWith(RobolectricTestRunner.class)
public class QuestionnaireTest {

	@Test
	public void answersReachTheServerAndTheMainScreenOpens() {
		Activity screen = AppRun.register("1");
		screen = AppRun.tap(screen, R.id.request_zy2);
		assertEquals(Requset_More_MerryActivity.class, screen.getClass());
		screen = AppRun.tap(screen, R.id.request_marriage1_zy);
		assertEquals(Requset_More_XlActivity.class, screen.getClass());
		screen = AppRun.tap(screen, R.id.request_xl1_layout);
		assertEquals(Requset_More_XqActivity.class, screen.getClass());
		screen = AppRun.tap(screen, R.id.request_xq1);
		assertEquals(Requset_More_XgActivity.class, screen.getClass());
		screen = AppRun.tap(screen, R.id.request_xg_layout1);
		assertEquals(TestMainActivity.class, screen.getClass());
		String uid = UserInfo.getInstance(screen).getUid();
		assertEquals("2", AppRun.server().profile(uid, "job"));
		assertEquals("2", AppRun.server().profile(uid, "special"));
	}
}
