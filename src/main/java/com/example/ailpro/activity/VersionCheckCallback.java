/*
 * Compares the server's version with the installed one and stores the result in the "version"
 * preference: "1" when an update exists, "0" otherwise. It then refreshes the version badge.
 * AppUpdater.checkUpdate runs only when BaseActivity.isNewDay is true.
 */
package com.example.ailpro.activity;

import org.json.JSONException;
import org.json.JSONObject;

import cn.cynonex.util.HttpCallback2;

import com.example.ailpro.util.AppUtils;
import com.example.ailpro.util.PrefsUtil;
import com.example.ailpro.view.AppUpdater;

class VersionCheckCallback implements HttpCallback2 {
	final TestMainActivity activity;

	VersionCheckCallback(TestMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(String json) {
		try {
			JSONObject jsonObj = new JSONObject(json);
			// updateInfo holds a JSON object as a string, so it is parsed a second time.
			String result = jsonObj.getString("updateInfo");
			JSONObject jsonObj2 = new JSONObject(result);
			String versionString = jsonObj2.getString("version");
			// Compared as a number; for example, "2.1" counts as newer than an installed 2.0.
			double version = Double.parseDouble(versionString);
			if (version > AppUtils.getAppVersion(activity)) {
				PrefsUtil.putString(activity, "version", "1");
				if (BaseActivity.isNewDay(activity)) {
					AppUpdater updater = new AppUpdater(activity);
					updater.checkUpdate(1);
				}
			} else {
				PrefsUtil.putString(activity, "version", "0");
			}
			activity.updateVersionBadge();
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
