package com.example.ailpro.main;

import cn.cynonex.util.HttpCallback2;

/**
 * Forwards the result to uiHandler as message 1.
 */
class MyTopicCallback implements HttpCallback2 {

	final WdFragmentActivity activity;

	MyTopicCallback(WdFragmentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(String result) {
		activity.uiHandler.obtainMessage(1, result).sendToTarget();
	}
}
