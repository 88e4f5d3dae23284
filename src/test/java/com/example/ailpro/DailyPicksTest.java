package com.example.ailpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.example.ailpro.activity.TestMainActivity;
import com.example.ailpro.activity.TuiJianActivity;
import com.example.ailpro.model.UserInfo;
import com.example.ailpro.parse.JsonParser;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Daily picks: the day's first login brings recommended users; the chosen ones are greeted. */
@RunWith(RobolectricTestRunner.class)
public class DailyPicksTest {

	@Test
	public void theChosenPicksAreGreetedAndTheMainScreenOpens() {
		AppRun.register("1");
		Activity picks = AppRun.launch();
		assertEquals(TuiJianActivity.class, picks.getClass());
		UserInfo me = UserInfo.getInstance(picks);
		List<?> users = JsonParser.parseUserArray(me.getMrjx());
		assertTrue(users.size() > 1);
		String first = ((UserInfo) users.get(0)).getUid(), second = ((UserInfo) users.get(1)).getUid();
		picks.findViewById(R.id.on_off_select1).performClick();
		assertEquals(TestMainActivity.class, AppRun.tap(picks, R.id.xd_current_position).getClass());
		assertTrue(AppRun.waitFor(() -> AppRun.server().greeted(me.getUid(), second), 5000));
		assertFalse(AppRun.server().greeted(me.getUid(), first));
	}
}
