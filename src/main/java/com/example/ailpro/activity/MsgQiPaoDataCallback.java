/*
 * Logs the raw response and parses it into the owner's bubble list with parseMsgBorders. It then
 * shows that list in the owner's grid through a new BorderAdapter, which replaces any earlier
 * adapter.
 */
package com.example.ailpro.activity;

import cn.cynonex.util.HttpCallback2;
import cn.cynonex.util.Logger;

import com.example.ailpro.adapter.BorderAdapter;
import com.example.ailpro.parse.JsonParser;

class MsgQiPaoDataCallback implements HttpCallback2 {
	final MsgQiPaoActivity owner;

	MsgQiPaoDataCallback(MsgQiPaoActivity activity) {
		owner = activity;
	}

	@Override
	public void onResponse(String response) {
		Logger.log(MsgQiPaoActivity.TAG_BASE, "Response" + response);
		owner.bubbleList = JsonParser.parseMsgBorders(response);
		BorderAdapter adapter = new BorderAdapter(
				owner, owner.bubbleList);
		owner.adapter = adapter;
		owner.gridView.setAdapter(owner.adapter);
	}
}
