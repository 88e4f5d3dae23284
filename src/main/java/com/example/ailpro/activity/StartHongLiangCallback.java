/*
 * Ignores the reply body. On any response it opens HongLiangActivity with type "5" and finishes
 * HnPhoneActivity, taking it off the back stack.
 */
package com.example.ailpro.activity;

import android.content.Intent;

import cn.cynonex.util.HttpCallback2;

class StartHongLiangCallback implements HttpCallback2 {

	final HnPhoneActivity activity;

	StartHongLiangCallback(HnPhoneActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(String t) {
		Intent intent=new Intent(activity,HongLiangActivity.class);
		intent.putExtra("type", "5");
		activity.startActivity(intent);
		activity.finish();
	}

}
