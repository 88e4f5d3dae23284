/*
 * Replaces ZjFkListActivity.items with the parsed user briefs, stores their count in pageSize and
 * sends message 3 so ZjFkListHandler redraws.
 */
package com.example.ailpro.activity;

import com.example.ailpro.parse.JsonParser;

import cn.cynonex.util.HttpCallback2;

class ZjFkListCallback implements HttpCallback2 {

	final ZjFkListActivity activity;

	ZjFkListCallback(ZjFkListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(String json) {
		activity.items = JsonParser.parseUserBriefs(json);
		activity.pageSize = activity.items.size();
		activity.handler.sendEmptyMessage(3);
	}
}
