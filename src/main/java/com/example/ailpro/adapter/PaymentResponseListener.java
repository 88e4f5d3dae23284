/*
 * Handles the reply to buying a border. Only a resultNo of "1" counts as success: the whole reply
 * is then loaded into the shared UserInfo and saved, and BorderAdapter.applyBorder runs on the
 * clicked row, which also finishes the Activity. Any other result does nothing, and JSON that
 * cannot be parsed is only printed.
 */
package com.example.ailpro.adapter;

import android.view.View;

import cn.cynonex.util.HttpCallback2;
import cn.cynonex.util.Logger;

import com.example.ailpro.activity.BaseActivity;

import org.json.JSONException;
import org.json.JSONObject;

class PaymentResponseListener implements HttpCallback2 {

	final BorderAdapter adapter;
	private final View view;

	PaymentResponseListener(BorderAdapter adapter, View view) {
		this.adapter = adapter;
		this.view = view;
	}

	@Override
	public void onResponse(String responseMsg) {
		try {
			JSONObject obj = new JSONObject(responseMsg);
			if (obj.getString("resultNo").equals("1")) {
				Logger.info(BaseActivity.TEST_TAG,
						"更新前：----" + adapter.userInfo.getItemNum());
				adapter.userInfo.setUserInfo(responseMsg);
				adapter.userInfo.saveUserInfo(adapter.context);
				Logger.info(BaseActivity.TEST_TAG,
						"更新后：----" + adapter.userInfo.getItemNum());
				adapter.applyBorder(view);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
