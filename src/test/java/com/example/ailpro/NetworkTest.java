package com.example.ailpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import cn.cynonex.util.Crypto;
import cn.cynonex.util.DeviceInfo;
import cn.cynonex.util.HttpCallback2;
import cn.cynonex.util.HttpTask;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The request layer under every job: answers on the main thread, "" on failure, UTF-8 queries, the cipher. */
@RunWith(RobolectricTestRunner.class)
public class NetworkTest {

	@Test
	public void answersArriveOnTheMainThreadAndAFailedRequestGivesEmptyText() {
		AppRun.server();
		final List<String> answers = new ArrayList<>();
		final List<Boolean> onMain = new ArrayList<>();
		HttpCallback2 callback = new HttpCallback2() {
			@Override
			public void onResponse(String s) {
				answers.add(s);
				onMain.add(Looper.myLooper() == Looper.getMainLooper());
			}
		};
		new HttpTask(callback, null).request("http://app.service.example/index.php?c=Index&a=KefuPhone");
		assertTrue(AppRun.waitFor(() -> answers.size() == 1, 5000));
		new HttpTask(callback, null).request("http://app.service.example/no-such-page");
		assertTrue(AppRun.waitFor(() -> answers.size() == 2, 5000));
		assertTrue(answers.get(0).contains("\"resultNo\":\"1\""));
		assertEquals("", answers.get(1));
		assertEquals(true, onMain.get(0) && onMain.get(1));
	}

	@Test
	public void queryValuesAreSentAsUtf8() {
		assertEquals("nickname=%E5%B0%8F%E6%98%8E&city=%E4%B8%8A+%E6%B5%B7", DeviceInfo.encodeQuery("nickname=小明&city=上 海"));
	}

	@Test
	public void theCipherRoundTripsAndAnUnreadableTextGivesEmptyText() {
		Crypto crypto = new Crypto("0123456789abcdef");
		String sent = crypto.encrypt("密码123456");
		assertEquals("密码123456", crypto.decrypt(sent));
		assertEquals("", new Crypto("fedcba9876543210").decrypt(sent));
		assertEquals("", crypto.decrypt("not hex"));
	}
}
