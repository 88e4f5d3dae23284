/*
 * Processes a server reply on the message screen reached through MsgActivityHandler. It logs the
 * reply, reloads the current page when resultNo is "1", and toasts resultInfo whenever parsing
 * succeeds.
 */
package com.example.ailpro.activity;

import cn.cynonex.util.HttpCallback2;
import cn.cynonex.util.Logger;

import com.example.ailpro.util.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

class NotifyResultCallback implements HttpCallback2 {
	final MsgActivityHandler owner;

	NotifyResultCallback(MsgActivityHandler handler) {
		owner = handler;
	}

	@Override
	public void onResponse(String response) {
		Logger.log(BaseActivity.TAG_BASE, "：----"+response);

		JSONObject requestObject;
		try {
			requestObject = new JSONObject(response);
			// A missing key throws JSONException, which is caught below, so neither the reload nor
			// the toast happens.
			String resultNo = requestObject.getString("resultNo");
			if (resultNo.equals("1")) {
				// 刷新数据函数
				owner.activity.loadPage(owner.activity.pageNo);
			}
			ToastUtil.showToastText(requestObject.getString("resultInfo"));
		} catch (JSONException e) {
			e.printStackTrace();
		}

	}
}
