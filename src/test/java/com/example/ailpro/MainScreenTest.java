package com.example.ailpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Dialog;
import android.app.Instrumentation;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.example.ailpro.activity.MemberServiceActivity;
import com.example.ailpro.activity.MsgActivity;
import com.example.ailpro.activity.MyAccountActivity;
import com.example.ailpro.activity.MyXdActivity;
import com.example.ailpro.activity.OrderDesActivity;
import com.example.ailpro.activity.SetActivity;
import com.example.ailpro.activity.TestMainActivity;
import com.example.ailpro.activity.WelcomeActivity;
import com.example.ailpro.log.MyApplication;
import com.example.ailpro.model.UserInfo;
import com.example.ailpro.pic.PublishedActivity;
import com.example.ailpro.push.BindService;
import com.example.ailpro.util.PrefsUtil;

import java.io.InputStream;
import java.net.Proxy;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowDialog;

/**
 * The main screen's own jobs: the title bar's and the tabs' menus, the update check, the message poll
 * and its notification, the heart tab's dot, leaving by Back, the crash report.
 */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

	@After
	public void sameVersionAgain() {
		AppRun.server().setVersion("1.0");
	}

	/** A woman registered through the app, started again from the launcher with her saved login. */
	private static Activity mainScreen() {
		AppRun.register("2");
		// the day's first login shows the daily picks; the next start goes to the main screen
		AppRun.launch();
		Activity main = AppRun.launch();
		assertEquals(TestMainActivity.class, main.getClass());
		return main;
	}

	/** Taps a tab's button and starts that tab's screen from the Intent the main screen gave its TabHost. */
	private static Activity tab(Activity main, int button, String tag) {
		main.findViewById(button).performClick();
		TabHost tabs = (TabHost) main.findViewById(R.id.main_tabhost);
		assertEquals(tag, tabs.getCurrentTabTag());
		return AppRun.follow(AppRun.open(shadowOf(shadowOf(tabs).getSpecByTag(tag)).getContentAsIntent()));
	}

	/** Opens a screen's popup menu and picks an item; returns the screen that opens. */
	private static Activity pick(Activity screen, int menuButton, int item) {
		screen.findViewById(menuButton).performClick();
		ListView items = (ListView) shadowOf(AppRun.application()).getLatestPopupWindow().getContentView()
				.findViewById(R.id.menuListView);
		items.performItemClick(items.getAdapter().getView(item, null, items), item, item);
		return AppRun.follow(screen);
	}

	/** Whether an update dialog, with the server's notice (新版本…), has shown. */
	private static boolean updateOffered() {
		for (Dialog d : ShadowDialog.getShownDialogs()) {
			for (String text : AppRun.texts(d.getWindow().getDecorView())) {
				if (text.startsWith("新版本")) {
					return true;
				}
			}
		}
		return false;
	}

	@Test
	public void eachTabSwitchesTheTitleBarAndItsScreenOpensWithItsFirstData() {
		Activity main = mainScreen();
		String me = UserInfo.getInstance(main).getUid();
		AppRun.server().sendMessage("10002", me, "你好");
		TextView title = (TextView) main.findViewById(R.id.headText);
		// SharedCounter.count 0: the heart tab first
		assertEquals("心动", title.getText().toString());
		int[] buttons = { R.id.tab1, R.id.tab2, R.id.tab3, R.id.tab4, R.id.tab5 };
		int[] labels = { R.id.tab_tv1, R.id.tab_tv2, R.id.tab_tv3, R.id.tab_tv4, R.id.tab_tv5 };
		String[] tags = { "fj", "fx", "xd", "msg", "wd" }, titles = { "发现", "搜索", "心动", "消息", "我的" };
		// the time of the feed's newest post (whoever posted it: other tests post too), a member of the search, of the cards,
		// the sender of the message, and on the me tab the user herself
		String[] shown = { "\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d", "会员10002", "会员10008", "会员10002", "会员" + me };
		for (int i = 0; i < tags.length; i++) {
			Activity screen = tab(main, buttons[i], tags[i]);
			assertEquals(titles[i], title.getText().toString());
			assertTrue(main.findViewById(labels[i]).isSelected());
			String text = shown[i];
			assertTrue(tags[i], AppRun.texts(screen.getWindow().getDecorView()).stream().anyMatch(t -> t.matches(text)));
		}
		// a screen that sets SharedCounter.count 3 before it starts the main screen opens it on the messages tab
		Activity order = AppRun.open(new Intent(main, OrderDesActivity.class).putExtra("itemid", "100").putExtra("num", "1")
				.putExtra("paytype", ""));
		Activity again = AppRun.tap(order, R.id.footer_tip);
		assertEquals(TestMainActivity.class, again.getClass());
		assertEquals("msg", ((TabHost) again.findViewById(R.id.main_tabhost)).getCurrentTabTag());
		assertEquals("消息", ((TextView) again.findViewById(R.id.headText)).getText().toString());
	}

	@Test
	public void theTitleBarAndTheTabsMenusOpenTheirScreens() {
		Activity main = mainScreen();
		Class<?>[] menu = { MyAccountActivity.class, MemberServiceActivity.class, SetActivity.class };
		for (int i = 0; i < menu.length; i++) {
			assertEquals(menu[i], pick(main, R.id.menu_bt, i).getClass());
		}
		assertEquals(MyXdActivity.class, AppRun.tap(main, R.id.headImage_right_right).getClass());
		Activity discover = tab(main, R.id.tab1, "fj");
		assertEquals(PublishedActivity.class, AppRun.tap(discover, R.id.btn_pub).getClass());
		for (int i = 0; i < menu.length; i++) {
			assertEquals(menu[i], pick(discover, R.id.btn_menu, i).getClass());
		}
		Activity messages = tab(main, R.id.tab4, "msg");
		for (int i = 0; i < menu.length; i++) {
			assertEquals(menu[i], pick(messages, R.id.btn_menu, i).getClass());
		}
	}

	@Test
	public void aNewerVersionShowsTheBadgeAndTheUpdateDialogWhoseConfirmOpensThePackage() throws Exception {
		AppRun.server().setVersion("2.0");
		Activity main = mainScreen();
		assertEquals(View.VISIBLE, main.findViewById(R.id.updateNew).getVisibility());
		Dialog update = ShadowDialog.getLatestDialog();
		assertTrue(AppRun.texts(update.getWindow().getDecorView()).containsAll(List.of("新版本2.0", "立即升级")));
		update.findViewById(R.id.dialog_confirm_button).performClick();
		Intent view = shadowOf(AppRun.application()).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		// the package is on the server's own address, which a download reaches without the proxy
		try (InputStream in = new URL(view.getDataString()).openConnection(Proxy.NO_PROXY).getInputStream()) {
			assertEquals("ailpro 2.0", new String(in.readAllBytes(), "UTF-8"));
		}
		Activity settings = pick(main, R.id.menu_bt, 2);
		settings.findViewById(R.id.set_version).performClick();
		assertTrue(AppRun.waitFor(() -> ShadowDialog.getLatestDialog() != update, 5000));
		ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm_button).performClick();
		assertEquals(view.getDataString(), shadowOf(AppRun.application()).getNextStartedActivity().getDataString());
	}

	@Test
	public void theSameVersionShowsNeitherBadgeNorDialog() {
		Activity main = mainScreen();
		assertEquals(View.GONE, main.findViewById(R.id.updateNew).getVisibility());
		assertEquals("0", PrefsUtil.getString(main, "version"));
		Activity settings = pick(main, R.id.menu_bt, 2);
		settings.findViewById(R.id.set_version).performClick();
		AppRun.follow(settings);
		assertFalse(updateOffered());
	}

	@Test
	public void thePollBringsNewMessagesIntoTheBadgeAndANotificationThatOpensTheChat() throws Exception {
		Activity main = mainScreen();
		AlarmManager alarms = (AlarmManager) main.getSystemService(Context.ALARM_SERVICE);
		ScheduledAlarm alarm = shadowOf(alarms).getScheduledAlarms().get(0);
		Intent poll = shadowOf(alarm.operation).getSavedIntent();
		assertEquals(BindService.class.getName(), poll.getComponent().getClassName());
		assertEquals("3", poll.getStringExtra("flags"));
		NotificationManager notifications = (NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE);
		TextView count = (TextView) main.findViewById(R.id.message_count);
		// the first poll (after 15 s) finds nothing new: the launcher's badge is 0 and nothing is notified
		assertTrue(AppRun.waitFor(() -> badgeCounts().size() == 1, 25000));
		assertEquals(Integer.valueOf(0), badgeCounts().get(0));
		assertEquals(View.GONE, count.getVisibility());
		assertTrue(shadowOf(notifications).getAllNotifications().isEmpty());
		String me = UserInfo.getInstance(main).getUid();
		AppRun.server().sendMessage("10002", me, "晚上好");
		assertTrue(AppRun.waitFor(() -> count.getVisibility() == View.VISIBLE, 25000));
		assertEquals("1", count.getText().toString());
		assertEquals(Integer.valueOf(1), badgeCounts().get(1));
		assertTrue(AppRun.waitFor(() -> shadowOf(notifications).getAllNotifications().size() == 1, 5000));
		Notification message = shadowOf(notifications).getAllNotifications().get(0);
		assertEquals("晚上好", message.tickerText.toString());
		// a tap opens the chat with the sender (whose own gate, the letter package, is the chat's job)
		message.contentIntent.send();
		Intent chat = shadowOf(AppRun.application()).getNextStartedActivity();
		assertEquals(MsgActivity.class.getName(), chat.getComponent().getClassName());
		assertEquals("10002", chat.getStringExtra("toUid"));
		// another member's message: the notification now is hers, and its tap opens her chat
		AppRun.server().sendMessage("10004", me, "早上好");
		assertTrue(AppRun.waitFor(() -> "早上好".equals(String.valueOf(shadowOf(notifications).getAllNotifications().get(0).tickerText)), 25000));
		shadowOf(notifications).getAllNotifications().get(0).contentIntent.send();
		assertEquals("10004", shadowOf(AppRun.application()).getNextStartedActivity().getStringExtra("toUid"));
		assertEquals(MsgActivity.class, AppRun.open(chat).getClass());
	}

	/** The unread counts the poll has put on the launcher's icon, oldest first. */
	private static List<Integer> badgeCounts() {
		List<Integer> counts = new ArrayList<>();
		for (Intent i : shadowOf(AppRun.application()).getBroadcastIntents()) {
			if (i.getAction().equals("android.intent.action.BADGE_COUNT_UPDATE")) {
				counts.add(i.getIntExtra("badge_count", -1));
			}
		}
		return counts;
	}

	@Test
	public void theHeartTabsDotShowsOnTheCardBroadcastAndGoesWhenTheLikesOpen() {
		Activity main = mainScreen();
		View dot = main.findViewById(R.id.red_dot_top_right);
		assertEquals(View.GONE, dot.getVisibility());
		// no line of the app sends card.broadcast: the test sends it as its sender would
		main.sendBroadcast(new Intent("card.broadcast"));
		AppRun.idle();
		assertEquals(View.VISIBLE, dot.getVisibility());
		// it stays when the main screen is paused and resumed
		Instrumentation host = InstrumentationRegistry.getInstrumentation();
		host.callActivityOnPause(main);
		host.callActivityOnResume(main);
		assertEquals(View.VISIBLE, dot.getVisibility());
		assertEquals(MyXdActivity.class, AppRun.tap(main, R.id.headImage_right_right).getClass());
		assertEquals(View.GONE, dot.getVisibility());
		assertEquals("0", PrefsUtil.getString(main, "XD"));
	}

	@Test
	public void backOnTheMainScreenAsksToLeaveAndConfirmingClosesIt() {
		Activity main = mainScreen();
		Activity heart = tab(main, R.id.tab3, "xd");
		heart.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		// the key's release leaves the screen to the question
		heart.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		assertFalse(heart.isFinishing());
		Dialog ask = ShadowDialog.getLatestDialog();
		assertTrue(AppRun.texts(ask.getWindow().getDecorView()).contains("确认退出应用吗？"));
		ask.findViewById(R.id.dialog_cancel_button).performClick();
		assertFalse(heart.isFinishing());
		Activity discover = tab(main, R.id.tab1, "fj");
		discover.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm_button).performClick();
		assertTrue(discover.isFinishing());
	}

	@Test
	public void aCrashIsReportedAndTheLauncherRestartsButDivideByZeroIsNotReported() throws Exception {
		Activity questionnaire = AppRun.register("1");
		MyApplication app = (MyApplication) AppRun.application();
		assertEquals(app, Thread.getDefaultUncaughtExceptionHandler());
		List<Map<String, String>> reports = AppRun.server().reports();
		crash(app, new ArithmeticException("divide by zero"));
		assertEquals(WelcomeActivity.class.getName(), restart(app));
		crash(app, new IllegalStateException("页面出错"));
		assertEquals(WelcomeActivity.class.getName(), restart(app));
		assertTrue(AppRun.waitFor(() -> AppRun.server().reports().size() > reports.size(), 5000));
		AppRun.follow(questionnaire);
		assertEquals(reports.size() + 1, AppRun.server().reports().size());
		Map<String, String> report = AppRun.server().reports().get(reports.size());
		assertEquals("页面出错", report.get("tag"));
		assertEquals("1.0", report.get("appVersion"));
		assertTrue(report.get("content").startsWith(MainScreenTest.class.getName() + ".aCrashIsReported"));
		assertEquals(UserInfo.getInstance(app).getUid(), report.get("uid"));
	}

	/** The screen whose start the next alarm schedules. */
	private static String restart(Context context) {
		ScheduledAlarm alarm = shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm();
		return shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName();
	}

	/** What the app's uncaught-exception handler does before it ends the process (whose exit would end the test's JVM). */
	private static void crash(MyApplication app, Throwable t) throws Exception {
		java.lang.reflect.Method handle = MyApplication.class.getDeclaredMethod("handleCrash", Throwable.class);
		handle.setAccessible(true);
		handle.invoke(app, t);
	}
}
