package com.example.ailpro;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.ailpro.activity.WelcomeActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import server.StandInServer;

/**
 * Runs the app as Android would: the launcher first, then each screen that a screen starts, with the
 * stand-in server answering the app's requests (test helper).
 */
public final class AppRun {

	private static StandInServer server;
	/** The chats opened, whose poll (MsgActivity.running) a new process ends. */
	private static final List<Activity> chats = new ArrayList<>();

	private AppRun() {
	}

	/** The stand-in server, started once per JVM, with the JVM's proxy settings pointed at it. */
	public static synchronized StandInServer server() {
		if (server == null) {
			server = StandInServer.start();
			StandInServer.setJvmProxy(server);
		}
		return server;
	}

	/**
	 * Forgets what the app keeps in memory, as a new process would (the stored preferences stay); each
	 * test begins so, since one JVM runs them all.
	 */
	public static void newProcess() {
		try {
			java.lang.reflect.Field info = com.example.ailpro.model.UserInfo.class.getDeclaredField("sInfo");
			info.setAccessible(true);
			info.set(null, null);
			// nor the old process's message poll: the stop message (11) to its BindService, then the sleeping poll woken to see it
			java.lang.reflect.Field poll = com.example.ailpro.activity.TestMainActivity.class.getDeclaredField("serviceMessenger");
			poll.setAccessible(true);
			if (poll.get(null) != null) {
				((android.os.Messenger) poll.get(null)).send(android.os.Message.obtain(null, 11));
				poll.set(null, null);
				idle();
			}
			// and the old process's chats' polls
			java.lang.reflect.Field running = com.example.ailpro.activity.MsgActivity.class.getDeclaredField("running");
			running.setAccessible(true);
			for (Activity chat : chats) {
				running.set(chat, false);
			}
			chats.clear();
		} catch (ReflectiveOperationException | android.os.RemoteException e) {
			throw new IllegalStateException(e);
		}
		for (java.util.Map.Entry<Thread, StackTraceElement[]> t : Thread.getAllStackTraces().entrySet()) {
			for (StackTraceElement frame : t.getValue()) {
				if (frame.getClassName().equals("com.example.ailpro.push.PollRunnable")) {
					t.getKey().interrupt();
				}
			}
		}
	}

	/** Starts the launcher and follows the screens that it opens. */
	public static Activity launch() {
		return start(new Intent(application(), WelcomeActivity.class));
	}

	/** Starts the screen that an Intent names, in a new process as Android would, and follows what it opens. */
	public static Activity start(Intent intent) {
		server();
		newProcess();
		// the host's clock starts at 1970; Android's own time (Time.setToNow) reads the real date, as on a device
		android.os.SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
		return follow(open(intent));
	}

	/**
	 * Lets the main looper and the app's background requests run until no new screen starts for a
	 * while (and at least two seconds of the app's clock, however slow the machine), opening each
	 * screen that is started; returns the last one opened.
	 */
	public static Activity follow(Activity current) {
		long quietUntil = System.currentTimeMillis() + 1500;
		int quietSteps = 0;
		while (System.currentTimeMillis() < quietUntil || quietSteps < 20) {
			idle();
			quietSteps++;
			Intent next = shadowOf(application()).getNextStartedActivity();
			if (next != null && next.getComponent() != null) {
				current = open(next);
				quietUntil = System.currentTimeMillis() + 1500;
				quietSteps = 0;
			} else if (requestsPending()) {
				quietUntil = Math.max(quietUntil, System.currentTimeMillis() + 500);
			}
		}
		return current;
	}

	/** Whether a request of the app's HttpTask is still on its way. */
	private static boolean requestsPending() {
		for (Thread t : Thread.getAllStackTraces().keySet()) {
			if (t.getName().equals("HttpTask")) {
				return true;
			}
		}
		return false;
	}

	/** Runs the main looper until the condition holds, giving background threads time; false on timeout. */
	public static boolean waitFor(BooleanSupplier condition, long millis) {
		long end = System.currentTimeMillis() + millis;
		while (System.currentTimeMillis() < end) {
			idle();
			if (condition.getAsBoolean()) {
				return true;
			}
		}
		return false;
	}

	/** Runs what is due on the main looper, lets the clock pass a little, and yields to other threads. */
	public static void idle() {
		shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
		try {
			Thread.sleep(20);
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
	}

	/**
	 * Taps a view of the screen until the screen opens another one (some screens take taps only once
	 * their data has arrived); returns the screen reached, or the same one after the time is up.
	 */
	public static Activity tap(Activity screen, int viewId) {
		long end = System.currentTimeMillis() + 10000;
		while (System.currentTimeMillis() < end) {
			screen.findViewById(viewId).performClick();
			Activity reached = follow(screen);
			if (reached != screen) {
				return reached;
			}
		}
		return screen;
	}

	/** Registers through the app's registration screen (a man when sex is "1"); returns the questionnaire. */
	public static Activity register(String sex) {
		Activity register = launch();
		register.findViewById(sex.equals("1") ? R.id.male_item : R.id.unme_item).performClick();
		org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.menu_bottom).performClick();
		return follow(register);
	}

	/** Opens the screen an Intent names and brings it to the foreground. */
	public static Activity open(Intent intent) {
		try {
			@SuppressWarnings("unchecked")
			Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
			ActivityController<? extends Activity> c = Robolectric.buildActivity(cls, intent).create();
			// as on Android, a screen that finishes in onCreate is neither started nor resumed
			if (!c.get().isFinishing()) {
				c.start().postCreate(null).resume().visible();
			}
			if (c.get() instanceof com.example.ailpro.activity.MsgActivity) {
				chats.add(c.get());
			}
			return c.get();
		} catch (ClassNotFoundException e) {
			throw new IllegalStateException(e);
		}
	}

	public static Application application() {
		return RuntimeEnvironment.getApplication();
	}

	/** The texts of the visible TextViews (buttons included) below a view. */
	public static List<String> texts(View view) {
		List<String> out = new ArrayList<>();
		collect(view, out);
		return out;
	}

	private static void collect(View view, List<String> out) {
		if (view == null || view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView) {
			CharSequence t = ((TextView) view).getText();
			if (t != null && t.toString().trim().length() > 0) {
				out.add(t.toString().trim());
			}
		}
		if (view instanceof ViewGroup) {
			ViewGroup g = (ViewGroup) view;
			for (int i = 0; i < g.getChildCount(); i++) {
				collect(g.getChildAt(i), out);
			}
		}
	}
}
