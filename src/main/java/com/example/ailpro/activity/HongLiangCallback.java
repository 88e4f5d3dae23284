/*
 * Ignores the response body. Whenever any reply arrives, it opens HongLiangActivity with type "5"
 * from the Activity that created this callback.
 */
package com.example.ailpro.activity;

import android.app.Activity;
import android.content.Intent;

import cn.cynonex.util.HttpCallback2;

class HongLiangCallback implements HttpCallback2 {

	final Activity activity;

	HongLiangCallback(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(String t) {
		Intent intent = new Intent(activity, HongLiangActivity.class);
		intent.putExtra("type", "5");
		activity.startActivity(intent);
	}

}
