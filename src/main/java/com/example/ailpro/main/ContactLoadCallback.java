/*
 * Stores a contact-list response on the fragment and tells ContactHandler to show it.
 */
package com.example.ailpro.main;

import org.json.JSONException;
import org.json.JSONObject;

import cn.cynonex.util.HttpCallback2;

import com.example.ailpro.parse.JsonParser;

class ContactLoadCallback implements HttpCallback2 {

	final ContactFragment fragment;

	ContactLoadCallback(ContactFragment fragment) {
		this.fragment = fragment;
	}

	@Override
    public void onResponse(String result) {
		fragment.dataList = JsonParser.parseUserList(result);
		try {
			JSONObject j = new JSONObject(result);
			// A missing or unparsable haveLetter keeps the previous value, but message 3 is still
			// sent, so the list updates anyway.
			fragment.haveLetter = j.getString("haveLetter");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		fragment.handler.sendEmptyMessage(3);
    }
    
}
