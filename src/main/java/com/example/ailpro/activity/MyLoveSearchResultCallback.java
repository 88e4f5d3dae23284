/*
 * On a successful search reply, saves the raw JSON under "ail_search_result", sets
 * SharedCounter.count to 3, restarts TestMainActivity in a cleared task and finishes this screen.
 * Other results and parse errors leave the screen unchanged.
 */
package com.example.ailpro.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;

import cn.cynonex.util.HttpCallback2;

import com.example.ailpro.filter.SharedCounter;
import com.example.ailpro.util.PrefsUtil;

import org.json.JSONException;
import org.json.JSONObject;

class MyLoveSearchResultCallback implements HttpCallback2 {
	final MyLoveSearchActivity owner;

	MyLoveSearchResultCallback(MyLoveSearchActivity activity) {
		owner = activity;
	}

	@Override
	@SuppressLint("InlinedApi")
	public void onResponse(String response) {
		JSONObject json;
		try {
			json = new JSONObject(response);
			String str = json.getString("resultNo");
			if (str.equals("1")) {
				PrefsUtil.putString(owner, "ail_search_result", response);
				SharedCounter.count = 3;
				Intent intent = new Intent(owner,
						TestMainActivity.class);
				// NEW_TASK together with CLEAR_TASK discards the existing back stack, so
				// TestMainActivity becomes the root of the task. InlinedApi is suppressed because
				// CLEAR_TASK is an API 11 constant.
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
						| Intent.FLAG_ACTIVITY_CLEAR_TASK);
				// Below Honeycomb the launch goes through startActivityForResult with request code
				// 1.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
					owner.startActivity(intent);
				}else {
					owner.startActivityForResult(intent, 1);
				}
				owner.finish();
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
