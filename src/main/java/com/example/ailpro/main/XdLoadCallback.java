/*
 * Stores a parsed user list by type. Type 1 fills pendingUsers as a prefetch and sends no message;
 * any other type fills pagerUsers and sends message 0.
 */
package com.example.ailpro.main;

import cn.cynonex.util.HttpCallback2;
import com.example.ailpro.parse.JsonParser;

class XdLoadCallback implements HttpCallback2 {

	final XdFragmentActivity2 activity;
	private final int type;

	XdLoadCallback(XdFragmentActivity2 activity, int type) {
		this.activity = activity;
		this.type = type;
	}

	@Override
	public void onResult(String result) {
		if (type == 1) {
			activity.pendingUsers = JsonParser.parseUserList(result);
		} else {
			activity.pagerUsers = JsonParser.parseUserList(result);
			// Only this branch signals the handler. A prefetch waits until PageListener consumes
			// pendingUsers on reaching the last page.
			activity.handler.sendEmptyMessage(0);
		}
	}

}
