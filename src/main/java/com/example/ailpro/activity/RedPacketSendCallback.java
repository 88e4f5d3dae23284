/*
 * Handles the send-red-packet reply. On resultNo "1" it saves the user info from the reply and
 * closes HBaoActivity. The server's resultInfo is toasted in either case, so a failure leaves the
 * screen open with the message.
 */
package com.example.ailpro.activity;

import com.example.ailpro.model.UserInfo;
import com.example.ailpro.util.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

import cn.cynonex.util.HttpCallback2;

class RedPacketSendCallback implements HttpCallback2 {
	final PayPasswordHandler handler;

	RedPacketSendCallback(PayPasswordHandler handler) {
		this.handler = handler;
	}

	@Override
	public void onResponse(String t) {
		try {
			JSONObject object=new JSONObject(t);
			if (object.getString("resultNo").equals("1")) {
				UserInfo.getInstance(t).saveUserInfo(handler.activity);
				handler.activity.finish();
			}
			ToastUtil.showToastText(object.getString("resultInfo"));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
	}

}
