/*
 * Parses the HTTP response into the owner's background list, wraps that list in a new MsgBgAdapter
 * and attaches it to the owner's grid, replacing any adapter set earlier.
 */
package com.example.ailpro.activity;

import cn.cynonex.util.HttpCallback2;

import com.example.ailpro.adapter.MsgBgAdapter;
import com.example.ailpro.parse.JsonParser;

class MsgBgDataCallback implements HttpCallback2 {
	final MsgBgActivity owner;

	MsgBgDataCallback(MsgBgActivity activity) {
		owner = activity;
	}

	@Override
	public void onResponse(String response) {
		owner.backgroundList = JsonParser
				.parseMsgBackgrounds(response);
		// The adapter is built after the list is stored, so the owner's list field and the adapter
		// hold the same list.
		MsgBgAdapter adapter = new MsgBgAdapter(owner,
				owner.backgroundList);
		owner.adapter = adapter;
		owner.gridView.setAdapter(owner.adapter);
	}
}
