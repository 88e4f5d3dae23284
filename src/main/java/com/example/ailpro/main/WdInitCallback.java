/*
 * Passes the raw response string on without parsing, leaving parsing and view updates to the
 * handler that receives it on its thread.
 */
package com.example.ailpro.main;

import cn.cynonex.util.HttpCallback2;

/**
 * Forwards the result to uiHandler as message 0.
 */
class WdInitCallback implements HttpCallback2 {

	final WdFragmentActivity activity;

	WdInitCallback(WdFragmentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(String result) {
		
		activity.uiHandler.obtainMessage(0, result).sendToTarget();
	}
}
