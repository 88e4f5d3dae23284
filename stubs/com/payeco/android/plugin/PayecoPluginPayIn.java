/*
 * Stand-in for this build, not the Payeco payment plugin itself (no registry serves it): its
 * PayecoPluginPayIn.doPay. It shows nothing and pays nothing: it calls back on the main thread with
 * the plugin's answer for a user who left it without paying (respCode W101).
 */
package com.payeco.android.plugin;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.Map;

public class PayecoPluginPayIn {
	static final String CANCELLED = "{\"respCode\":\"W101\",\"respDesc\":\"用户主动退出插件\"}";

	public static void doPay(Activity activity, Map<String, String> params, final PayecoPluginPayCallBack callBack) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				callBack.callBack(CANCELLED, null, null);
			}
		});
	}
}
