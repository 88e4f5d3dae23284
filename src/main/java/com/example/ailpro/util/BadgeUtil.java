package com.example.ailpro.util;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

/**
 * Sets the unread count on the app's launcher icon. Launchers that take a count by broadcast
 * (Samsung, LG and others, Sony, HTC) get it; on other launchers the broadcast is ignored.
 */
public class BadgeUtil {

	public static void setBadgeCount(Context context, int count) {
		String launcherClass = getLauncherClassName(context);
		if (launcherClass == null) {
			return;
		}
		String packageName = context.getPackageName();
		String manufacturer = Build.MANUFACTURER == null ? "" : Build.MANUFACTURER.toLowerCase();
		Intent intent;
		if (manufacturer.contains("sony")) {
			intent = new Intent("com.sonyericsson.home.action.UPDATE_BADGE");
			intent.putExtra("com.sonyericsson.home.intent.extra.badge.ACTIVITY_NAME", launcherClass);
			intent.putExtra("com.sonyericsson.home.intent.extra.badge.SHOW_MESSAGE", count > 0);
			intent.putExtra("com.sonyericsson.home.intent.extra.badge.MESSAGE", String.valueOf(count));
			intent.putExtra("com.sonyericsson.home.intent.extra.badge.PACKAGE_NAME", packageName);
		} else if (manufacturer.contains("htc")) {
			intent = new Intent("com.htc.launcher.action.UPDATE_SHORTCUT");
			intent.putExtra("packagename", packageName);
			intent.putExtra("count", count);
		} else {
			intent = new Intent("android.intent.action.BADGE_COUNT_UPDATE");
			intent.putExtra("badge_count", count);
			intent.putExtra("badge_count_package_name", packageName);
			intent.putExtra("badge_count_class_name", launcherClass);
		}
		context.sendBroadcast(intent);
	}

	private static String getLauncherClassName(Context context) {
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(
				context.getPackageName());
		if (launch == null) {
			return null;
		}
		ComponentName component = launch.getComponent();
		return component == null ? null : component.getClassName();
	}
}
