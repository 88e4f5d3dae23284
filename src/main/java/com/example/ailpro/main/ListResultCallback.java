/*
 * Parses the user list from a response on the callback's thread and hands it to the activity's
 * handler as message 1.
 */
package com.example.ailpro.main;

import java.util.List;

import cn.cynonex.util.HttpCallback2;
import com.example.ailpro.parse.JsonParser;

class ListResultCallback implements HttpCallback2 {

	final SsFragmentActivity activity;

	ListResultCallback(SsFragmentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(String result) {
	
		List briefs = JsonParser.parseUsersWithHi(result, 0);
		// SsHandler's case 1 casts the object to a List, which this parsed result is.
		activity.handler.obtainMessage(1, briefs).sendToTarget();
	}
}
