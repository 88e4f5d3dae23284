/*
 * Receives the search reply from MsgFragment.searchMessages, replaces the fragment's message list
 * with the parsed users and posts what=2 so MsgMessageHandler redraws the list.
 */
package com.example.ailpro.main;

import cn.cynonex.util.HttpCallback2;

import com.example.ailpro.parse.JsonParser;

import java.util.ArrayList;

class ContactsLoadCallback implements HttpCallback2 {
	final MsgFragment fragment;
	ContactsLoadCallback(MsgFragment fragment){
		this.fragment=fragment;
	}
	@Override
	public void onResponse(String response) {
		fragment.messages = new ArrayList();
		fragment.messages = JsonParser
				.parseUserList(response);
		fragment.handler.sendEmptyMessage(2);
	}

}
