/*
 * Receives an HTTP response for ActiveDetailsActivity and dismisses the loading indicator. It
 * stores the JsonParser.parseXiang result in the owner's activity field, then posts message 0 so
 * the owner's handler runs only after that field is set.
 */
package com.example.ailpro.activity;

import cn.cynonex.util.HttpCallback2;

import com.example.ailpro.parse.JsonParser;
import com.example.ailpro.view.LoadingHelper;

class ActiveDetailsCallback implements HttpCallback2 {
	final ActiveDetailsActivity owner;

	ActiveDetailsCallback(ActiveDetailsActivity activity) {
		owner = activity;
	}

	@Override
	public void onResponse(String response) {
		LoadingHelper.dismiss();
		owner.activity = JsonParser.parseXiang(response);
		owner.handler.obtainMessage(0).sendToTarget();
	}
}
