/*
 * Forwards each raw HTTP response string to the fragment's handler as message 0, so parsing and
 * view updates happen in WhiteListEachHandler on that handler's thread.
 */
package com.example.ailpro.fragment;

import cn.cynonex.util.HttpCallback2;

class EachCallback implements HttpCallback2 {
	private final WhiteListEachFragment fragment;

	EachCallback(WhiteListEachFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onResponse(String response) {
		fragment.handler.obtainMessage(0, response).sendToTarget();
	}
}
