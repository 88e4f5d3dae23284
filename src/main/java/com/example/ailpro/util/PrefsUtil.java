/*
 * Wrappers over the private "ail_sharepreferences" file for int and string values, plus a
 * user-list counter and the banner setup that pairs with BannerCloseListener. Writes use commit,
 * so each put blocks until the value is stored.
 */
package com.example.ailpro.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.ImageView;

import com.example.ailpro.R;

public class PrefsUtil {

	public static String topicKey = "topicstring";

	/**
	 * Returns the stored count plus one; with nothing stored, getInt2 gives 0, so the first index
	 * is 1.
	 */
	public static int getNextUserListIndex(Context context) {
		int index = getInt2(context, "ail_userlist_count");
		return index + 1;
	}

	public static void setUserListCount(Context context, int count) {
		putInt(context, "ail_userlist_count", count);
	}

	public static String getString(Context context, String key) {

		SharedPreferences sharedPreferences = context
				.getSharedPreferences("ail_sharepreferences", Context.MODE_PRIVATE);
		if (sharedPreferences == null) {
			return "";
		}
		// A missing key reads as an empty string, so callers can call equals on the result without
		// a null check.
		return sharedPreferences.getString(key, "");
	}

	public static void putInt(Context context, String key, int value) {

		SharedPreferences sharedPreferences = context
				.getSharedPreferences("ail_sharepreferences", Context.MODE_PRIVATE);
		SharedPreferences.Editor spe = sharedPreferences.edit();
		spe.putInt(key, value);
		spe.commit();

	}

	public static void putString(Context context, String key, String value) {

		SharedPreferences sharedPreferences = context
				.getSharedPreferences("ail_sharepreferences", Context.MODE_PRIVATE);
		SharedPreferences.Editor spe = sharedPreferences.edit();
		spe.putString(key, value);
		spe.commit();

	}

	public static int getInt2(Context context, String key) {
		SharedPreferences sharedPreferences = context
				.getSharedPreferences("ail_sharepreferences", Context.MODE_PRIVATE);
		return sharedPreferences.getInt(key, 0);
	}

	public static void setupBanner(Context con, View v) {
		// The banner shows unless "0" was stored; a missing key reads as "" and leaves it visible.
		// v must contain main_banner_close_btn, or the listener call throws.
		String b = PrefsUtil.getString(con, "banner");
		if (b.equals("0")) {
			v.setVisibility(View.GONE);
		} else {
			v.setVisibility(View.VISIBLE);
		}
		ImageView banner_close_btn = (ImageView) v
				.findViewById(R.id.main_banner_close_btn);
		banner_close_btn.setOnClickListener(new BannerCloseListener(con, v));
	}

}
