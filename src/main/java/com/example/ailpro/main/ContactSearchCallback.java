/*
 * Shows search results by replacing dataList and resetting page to 0, which makes ContactHandler
 * build a fresh adapter rather than append to the current list.
 */
package com.example.ailpro.main;

import java.util.ArrayList;

import cn.cynonex.util.HttpCallback2;

import com.example.ailpro.parse.JsonParser;

class ContactSearchCallback implements HttpCallback2 {

	final ContactFragment fragment;

	ContactSearchCallback(ContactFragment fragment) {
		this.fragment = fragment;
	}

	@Override
    public void onResponse(String result) {
		fragment.dataList = new ArrayList();
		fragment.dataList = JsonParser.parseUserList(result);
		fragment.page = 0;
        fragment.handler.sendEmptyMessage(3);
    }
    
}
