/*
 * Handles the server reply to saving a message border by parsing it as JSON and showing its
 * resultInfo text as a toast. A reply that is not JSON or lacks that key is only printed as a
 * stack trace.
 */
package com.example.ailpro.adapter;

import cn.cynonex.util.HttpCallback2;

import com.example.ailpro.util.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

class BorderResponseListener implements HttpCallback2 {
	final BorderAdapter adapter;

	BorderResponseListener(BorderAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onResponse(String responseMsg) {
		try {
			JSONObject obj = new JSONObject(responseMsg);
			ToastUtil.showToastText(obj.getString("resultInfo"));
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

}
