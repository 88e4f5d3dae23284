package com.example.ailpro.util;

import android.app.Activity;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.ViewConfiguration;

/**
 * Sizes of the status and navigation bars of the device, read from the system's resources when
 * the config is made.
 */
public class SystemBarConfig {
	private final int statusBarHeight;
	private final boolean hasNavigationBar;
	private final int navigationBarHeight;
	private final int navigationBarWidth;
	private final boolean inPortrait;
	private final float smallestWidthDp;

	public SystemBarConfig(Activity activity, boolean translucentStatusBar,
			boolean translucentNavBar) {
		Resources res = activity.getResources();
		inPortrait = res.getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
		DisplayMetrics metrics = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
		smallestWidthDp = Math.min(metrics.widthPixels / metrics.density,
				metrics.heightPixels / metrics.density);
		statusBarHeight = getInternalDimensionSize(res, "status_bar_height");
		hasNavigationBar = hasNavBar(activity, res);
		navigationBarHeight = hasNavigationBar ? getInternalDimensionSize(res,
				inPortrait ? "navigation_bar_height" : "navigation_bar_height_landscape") : 0;
		navigationBarWidth = hasNavigationBar ? getInternalDimensionSize(res,
				"navigation_bar_width") : 0;
	}

	private static boolean hasNavBar(Activity activity, Resources res) {
		int id = res.getIdentifier("config_showNavigationBar", "bool", "android");
		if (id != 0) {
			boolean hasNav = res.getBoolean(id);
			// The emulator's qemu.hw.mainkeys property overrides the resource.
			if ("1".equals(StatusBarTint.mainKeysProperty)) {
				hasNav = false;
			} else if ("0".equals(StatusBarTint.mainKeysProperty)) {
				hasNav = true;
			}
			return hasNav;
		}
		return !ViewConfiguration.get(activity).hasPermanentMenuKey();
	}

	private static int getInternalDimensionSize(Resources res, String key) {
		int id = res.getIdentifier(key, "dimen", "android");
		return id > 0 ? res.getDimensionPixelSize(id) : 0;
	}

	public int getStatusBarHeight() {
		return statusBarHeight;
	}

	public boolean hasNavBar() {
		return hasNavigationBar;
	}

	public int getNavBarHeight() {
		return navigationBarHeight;
	}

	public int getNavBarWidth() {
		return navigationBarWidth;
	}

	/** The navigation bar is at the bottom on tablets and in portrait, else at the side. */
	public boolean isNavAtBottom() {
		return smallestWidthDp >= 600 || inPortrait;
	}
}
