/*
 * HTTP callback that toasts the response's resultInfo and reloads the current page, whatever value
 * resultNo holds.
 */
package com.example.ailpro.activity;

import org.json.JSONException;
import org.json.JSONObject;

import cn.cynonex.util.HttpCallback2;
import com.example.ailpro.util.ToastUtil;

class RefreshResponseHandler implements HttpCallback2 {
	final MsgActivity activity;

	RefreshResponseHandler(MsgActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(String res) {
		
		try {
			JSONObject result = new JSONObject(res);
			ToastUtil.showToastText(result.getString("resultInfo"));
			// The reload keeps the existing pageNo instead of resetting it to 0. A JSON error
			// skips both the toast and the reload.
			activity.loadPage(activity.pageNo);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
