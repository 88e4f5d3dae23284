package com.example.ailpro.activity;

import cn.cynonex.util.HttpCallback2;

import com.example.ailpro.parse.JsonParser;
import com.example.ailpro.view.LoadingHelper;

/**
 * Stores the parsed event detail on the activity, then signals its handler to redraw.
 */
class ActiveDetailsCallback implements HttpCallback2 {
	final ActiveDetailsActivity owner;

	ActiveDetailsCallback(ActiveDetailsActivity paramActiveDetailsActivity) {
		owner = paramActiveDetailsActivity;
	}

	@Override
	public void onResponse(String paramResponse) {
		LoadingHelper.dismiss();
		// The field is set before message 0 is posted, so the handler always sees this response's
		// result.
		owner.activity = JsonParser.parseXiang(paramResponse);
		owner.handler.obtainMessage(0).sendToTarget();
	}
}
