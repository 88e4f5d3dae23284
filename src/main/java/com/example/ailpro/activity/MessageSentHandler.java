/*
 * HTTP callback that forwards the raw response string to refreshHandler as what=103, leaving
 * parsing and list updates to that handler.
 */
package com.example.ailpro.activity;

import cn.cynonex.util.HttpCallback2;

class MessageSentHandler implements HttpCallback2 {
	final MsgActivity activity;

	MessageSentHandler(MsgActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(String res) {
		activity.refreshHandler.obtainMessage(103, res).sendToTarget();
	}
}
