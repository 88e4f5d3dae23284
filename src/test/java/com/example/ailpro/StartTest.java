package com.example.ailpro;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.example.ailpro.activity.RegisterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Start-up: the launcher routes by the stored login. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void firstLaunchReachesRegistration() {
		Activity reached = AppRun.launch();
		assertEquals(RegisterActivity.class, reached.getClass());
	}
}
