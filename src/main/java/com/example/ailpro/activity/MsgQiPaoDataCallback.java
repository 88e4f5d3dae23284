package com.example.ailpro.activity;

import cn.cynonex.util.HttpCallback2;
import cn.cynonex.util.Logger;

import com.example.ailpro.adapter.BorderAdapter;
import com.example.ailpro.parse.JsonParser;

class MsgQiPaoDataCallback implements HttpCallback2 {
	final MsgQiPaoActivity owner;

	MsgQiPaoDataCallback(MsgQiPaoActivity paramMsgQiPaoActivity) {
		owner = paramMsgQiPaoActivity;
	}

	@Override
	public void onResponse(String paramResponse) {
		// The raw response is logged before parsing.
		Logger.log(MsgQiPaoActivity.TAG_BASE, "Response" + paramResponse);
		// Same pattern as the background list: each response replaces the list and the adapter.
		owner.bubbleList = JsonParser.parseMsgBorders(paramResponse);
		BorderAdapter localBorderAdapter = new BorderAdapter(
				owner, owner.bubbleList);
		owner.adapter = localBorderAdapter;
		owner.gridView.setAdapter(owner.adapter);
	}
}
