/*
 * Handles one page of the message list. It stores the parsed users in MsgFragment.messages, copies
 * the response's haveLetter flag and posts what=2 so MsgMessageHandler updates the list.
 */
package com.example.ailpro.main;

import cn.cynonex.util.HttpCallback2;
import cn.cynonex.util.Logger;

import com.example.ailpro.parse.JsonParser;

import org.json.JSONException;
import org.json.JSONObject;

class MsgListLoadCallback implements HttpCallback2 {
	final MsgFragment fragment;
	MsgListLoadCallback(MsgFragment fragment){
		this.fragment=fragment;
	}
	@Override
	public void onResponse(String response) {
		Logger.log("hkqm", "hkqm+返回结果");
		fragment.messages = JsonParser
				.parseUserList(response);
		try {
			JSONObject json = new JSONObject(response);
			// If haveLetter is missing, the exception is logged and the previous value stays; the
			// list update still runs.
			fragment.haveLetter = json.getString("haveLetter");
		} catch (JSONException e) {
			e.printStackTrace();
		}

		fragment.handler.sendEmptyMessage(2);
	}

}
