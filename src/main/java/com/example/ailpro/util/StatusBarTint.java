/*
 * Detects whether an activity's status or navigation bar is translucent, from theme attributes or
 * window flags. For each translucent bar it adds a hidden, semi-transparent black view to the
 * decor view, sized and placed with a SystemBarConfig. setTintVisible and setTintResource act only
 * on the status-bar view. A static block reads a system property by reflection when the class
 * loads.
 */
package com.example.ailpro.util;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import java.lang.reflect.Method;

public class StatusBarTint {
	private boolean visible;
	private final SystemBarConfig config;
	private View statusBarView;
	private View navBarView;
	private boolean translucentStatus;
	private boolean translucentNav;

	@TargetApi(Build.VERSION_CODES.KITKAT)
	public StatusBarTint(Activity activity) {
		// 透明状态栏
		 
		Window win = activity.getWindow();
		ViewGroup decorViewGroup = (ViewGroup) win.getDecorView();

		// Below KitKat both flags stay false, so no tint view is added.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			TypedArray a = activity
					.obtainStyledAttributes(new int[] {
							android.R.attr.windowTranslucentStatus,
							android.R.attr.windowTranslucentNavigation });
			try {
				translucentStatus = a.getBoolean(0, false);
				translucentNav = a.getBoolean(1, false);
			} finally {
				a.recycle();
			}
			WindowManager.LayoutParams winParams = win.getAttributes();
			int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
			// A window flag turns translucency on even when the theme attribute is false; these
			// checks can only set a flag, never clear it.
			if ((winParams.flags & bits) != 0) {
				translucentStatus = true;
			}
			bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION;
			if ((winParams.flags & bits) != 0) {
				translucentNav = true;
			}
		}

		config = new SystemBarConfig(activity, translucentStatus, translucentNav);
		// Without a navigation bar the nav tint is dropped, which also keeps addStatusBarTint from
		// leaving a right margin for it.
		if (!config.hasNavBar()) {
			translucentNav = false;
		}

		if (translucentStatus) {
			addStatusBarTint(activity, decorViewGroup);
		}
		if (translucentNav) {
			addNavBarTint(activity, decorViewGroup);
		}

	}

	private void addStatusBarTint(Context cxt, ViewGroup decorViewGroup) {
		statusBarView = new View(cxt);
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, config.getStatusBarHeight());
		params.gravity = Gravity.TOP;
		// When the navigation bar sits on the side, the status tint stops short of it by the bar's
		// width.
		if (translucentNav && !config.isNavAtBottom()) {
			params.rightMargin = config.getNavBarWidth();

		}
		statusBarView.setLayoutParams(params);
		// ARGB black at alpha 0x99, about 60% opacity.
		statusBarView.setBackgroundColor(0x99000000);
		statusBarView.setVisibility(View.GONE);
		decorViewGroup.addView(statusBarView);
	}

	private void addNavBarTint(Context cxt, ViewGroup decorViewGroup) {
		navBarView = new View(cxt);
		FrameLayout.LayoutParams params;
		// A bottom bar gets a full-width strip of the bar's height; a side bar gets a full-height
		// strip of its width, pinned right.
		if (config.isNavAtBottom()) {
			params = new FrameLayout.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT, config.getNavBarHeight());
			params.gravity = Gravity.BOTTOM;
		} else {
			params = new FrameLayout.LayoutParams(config.getNavBarWidth(),
					ViewGroup.LayoutParams.MATCH_PARENT);
			params.gravity = Gravity.RIGHT;
		}
		navBarView.setLayoutParams(params);
		navBarView.setBackgroundColor(0x99000000);
		navBarView.setVisibility(View.GONE);
		decorViewGroup.addView(navBarView);
	}

  
	public void setTintResource(int res) {
		// statusBarView exists only when translucentStatus is true, so this guard avoids
		// dereferencing null.
		if (translucentStatus) {
			statusBarView.setBackgroundResource(res);
		}

	}

	public void setTintVisible(boolean is) {	 
		// visible is recorded even when there is no status tint to change.
		visible = is;
		if (translucentStatus) {
			statusBarView.setVisibility(is ? View.VISIBLE : View.GONE);
		}
		 
	}

	static String mainKeysProperty;

	static {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			String first = null;
			// Calls SystemProperties.get through reflection; any Throwable, such as a missing
			// class or method, leaves the value null.
			try {
				Method m = Class.forName("android.os.SystemProperties")
						.getDeclaredMethod("get", String.class);
				m.setAccessible(true);
				first = (String) m.invoke(null, "qemu.hw.mainkeys");
			} catch (Throwable error) {
				first = null;
			}
			mainKeysProperty = first;
		}
	}

}
