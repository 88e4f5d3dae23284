/*
 * Shows the server's resultInfo text as a toast for a MsgFragmentActivity request. A reply that is
 * not JSON or lacks resultInfo is only logged.
 */
package com.example.ailpro.main;

import cn.cynonex.util.HttpCallback2;

import com.example.ailpro.util.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

class ResultToastCallback implements HttpCallback2 {
	final MsgFragmentActivity activity;
	ResultToastCallback(MsgFragmentActivity activity){
		this.activity=activity;
	}
	@Override
	public void onResponse(String response) {
		try {
			JSONObject json = new JSONObject(response);
			ToastUtil.showToastText(json
					.getString("resultInfo"));

		} catch (JSONException e) {
			e.printStackTrace();
		}

	}
}
