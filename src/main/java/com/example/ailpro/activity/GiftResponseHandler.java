/*
 * Handles the send-gift response. On resultNo "1" it stores the returned user info, sends the
 * gift's blessing text as a chat message, and posts the raw response to refreshHandler as what=103
 * so that new messages are merged in. The server's resultInfo is toasted whenever the JSON parses.
 */
package com.example.ailpro.activity;

import com.example.ailpro.util.LoveQuotes;
import com.example.ailpro.util.ToastUtil;

import cn.cynonex.util.HttpCallback2;
import cn.cynonex.util.Logger;

import org.json.JSONException;
import org.json.JSONObject;

class GiftResponseHandler implements HttpCallback2 {
	final MsgActivityHandler handler;

	GiftResponseHandler(MsgActivityHandler handler) {
		this.handler = handler;
	}

	@Override
	public void onResponse(String res) {
		try {
			JSONObject object = new JSONObject(res);
			if (object.getString("resultNo").equals("1")) {
				// setUserInfo followed by saveUserInfo keeps the stored profile, including the
				// item count logged below, in step with the server.
				handler.activity.currentUser.setUserInfo(res);
				handler.activity.currentUser.saveUserInfo(handler.activity);
				Logger.log(BaseActivity.TEST_TAG, "更新后：----" + handler.activity.currentUser.getItemNum());
				handler.activity.sendMessage(LoveQuotes.getBlessing(handler.activity.giftItemId));
				handler.activity.refreshHandler.obtainMessage(103, res).sendToTarget();
			}
			ToastUtil.showToastText(object.getString("resultInfo"));
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
