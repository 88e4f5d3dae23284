/*
 * Stores the parsed notices from a response in the fragment's dataList, then sends message 1 so
 * NoticeHandler updates the list on its own thread.
 */
package com.example.ailpro.main;

import cn.cynonex.util.HttpCallback2;

import com.example.ailpro.parse.JsonParser;

class NoticeLoadCallback implements HttpCallback2 {

	final NoticeFragment fragment;

	NoticeLoadCallback(NoticeFragment fragment) {
		this.fragment = fragment;
	}

	@Override
    public void onResponse(String result) {
		fragment.dataList = JsonParser.parseNotices(result);
        fragment.noticeHandler.sendEmptyMessage(1);
    }
    
}
