/*
 * Handles a server action's response. On success (resultNo "1") it resets to page 0, reloads and
 * toasts resultInfo. On failure, a resultInfo that contains the service marker text opens
 * WriteMsgActivity, and any other failure only toasts.
 */
package com.example.ailpro.activity;

import android.content.Intent;

import cn.cynonex.util.HttpCallback2;
import com.example.ailpro.util.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

class ResultResponseHandler implements HttpCallback2 {
	final MsgActivity activity;

	ResultResponseHandler(MsgActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(String res) {
		try {
			JSONObject object = new JSONObject(res);
			if (object.getString("resultNo").equals("1")) {
				// pageNo is reset before loadPage, so the reload starts from the first page.
				activity.pageNo = 0;
				activity.loadPage(activity.pageNo);
				ToastUtil.showToastText(object.getString("resultInfo"));
			} else {
				if (object.getString("resultInfo").indexOf("未开通该服务") > -1) {
					Intent intent = new Intent(activity, WriteMsgActivity.class);
					activity.startActivity(intent);
				} else {
					ToastUtil.showToastText(object.getString("resultInfo"));
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
