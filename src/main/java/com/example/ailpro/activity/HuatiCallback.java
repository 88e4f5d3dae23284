/*
 * Forwards the topic-list response text to HuatiActivity's handler as message 1, where
 * HuatiHandler parses it.
 */
package com.example.ailpro.activity;

import cn.cynonex.util.HttpCallback2;

class HuatiCallback implements HttpCallback2 {
	final HuatiActivity activity;

	HuatiCallback(HuatiActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(String t) {
		activity.handler.obtainMessage(1, t).sendToTarget();
	}

}
