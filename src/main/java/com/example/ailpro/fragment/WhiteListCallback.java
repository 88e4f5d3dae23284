/*
 * Parses the response into the fragment's users and count on the callback's own thread, then sends
 * empty message 0 so WhiteListHandler updates the views from those two fields.
 */
package com.example.ailpro.fragment;

import cn.cynonex.util.HttpCallback2;
import com.example.ailpro.parse.JsonParser;

class WhiteListCallback implements HttpCallback2 {
	private final WhiteListFragment fragment;

	WhiteListCallback(WhiteListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onResponse(String response) {
		fragment.users = JsonParser.parseUserDetails(response, 0);
		fragment.count = fragment.users.size();
		fragment.handler.sendEmptyMessage(0);
	}
}
