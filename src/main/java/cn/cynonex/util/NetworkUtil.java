package cn.cynonex.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtil {

	/** The type name of the active network (e.g. "WIFI", "MOBILE"), or "NONE" without one. */
	public static String getNetworkType(Context context) {
		try {
			ConnectivityManager cm = (ConnectivityManager) context
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo info = cm.getActiveNetworkInfo();
			return null != info ? info.getTypeName() : "NONE";
		} catch (Exception e) {
			return "NONE";
		}
	}
}
