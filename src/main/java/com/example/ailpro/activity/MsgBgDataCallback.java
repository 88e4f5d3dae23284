package com.example.ailpro.activity;

import cn.cynonex.util.HttpCallback2;

import com.example.ailpro.adapter.MsgBgAdapter;
import com.example.ailpro.parse.JsonParser;

class MsgBgDataCallback implements HttpCallback2 {
	final MsgBgActivity owner;

	MsgBgDataCallback(MsgBgActivity paramMsgBgActivity) {
		owner = paramMsgBgActivity;
	}

	@Override
	public void onResponse(String paramResponse) {
		// Each response replaces the list and builds a new adapter, so the grid shows only the
		// latest response.
		owner.backgroundList = JsonParser
				.parseMsgBackgrounds(paramResponse);
		MsgBgAdapter localMsgBgAdapter = new MsgBgAdapter(owner,
				owner.backgroundList);
		owner.adapter = localMsgBgAdapter;
		owner.gridView.setAdapter(owner.adapter);
	}
}
