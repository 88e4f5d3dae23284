/*
 * Forwards the topic-detail response text to HuatiContentActivity's handler as message 0, where
 * HuatiContentHandler parses it and fills the screen.
 */
package com.example.ailpro.activity;

import cn.cynonex.util.HttpCallback2;

class HuatiContentCallback implements HttpCallback2 {
	final HuatiContentActivity activity;

	HuatiContentCallback(HuatiContentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(String t) {
		activity.handler.obtainMessage(0, t).sendToTarget();
		
	}

}
