/*
 * Shows or hides the activity's spareIcon according to the scoreCan field of a response.
 */
package com.example.ailpro.main;

import android.view.View;

import org.json.JSONException;
import org.json.JSONObject;

import cn.cynonex.util.HttpCallback2;

class ScoreCanCallback implements HttpCallback2 {

	final WdFragmentActivity activity;

	ScoreCanCallback(WdFragmentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(String result) {

		try {
			JSONObject obj = new JSONObject(result);
			String scorecan = obj.getString("scoreCan");
			// This is a substring test, so "1", "10" or "21" all show the icon. A missing field or
			// bad JSON throws, is caught, and the icon keeps its state.
			if (scorecan.contains("1")) {
				activity.spareIcon.setVisibility(View.VISIBLE);
			} else {
				activity.spareIcon.setVisibility(View.GONE);
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
