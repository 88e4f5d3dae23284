/*
 * Forwards each raw HTTP response string to the fragment's handler as message 0, so
 * WhiteListMeHandler parses it and updates the views on that handler's thread.
 */
package com.example.ailpro.fragment;

import cn.cynonex.util.HttpCallback2;

class WhiteListMeCallback implements HttpCallback2 {
	private final WhiteListMeFragment fragment;

	WhiteListMeCallback(WhiteListMeFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onResponse(String response) {
		fragment.handler.obtainMessage(0, response).sendToTarget();
	}
}
