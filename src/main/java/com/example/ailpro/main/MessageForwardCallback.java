/*
 * Forwards the raw search response string, unparsed, to the activity's handler as message 1, so
 * all work on it happens on that handler's thread.
 */
package com.example.ailpro.main;

import cn.cynonex.util.HttpCallback2;

class MessageForwardCallback implements HttpCallback2 {

	final SearchFragmentActivity activity;

	MessageForwardCallback(SearchFragmentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(String result) {


		activity.handler.obtainMessage(1, result).sendToTarget();
		



	}


}
