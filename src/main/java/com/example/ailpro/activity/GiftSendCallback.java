/*
 * Handles the send-gift reply. On resultNo "1" it rebuilds userInfo from the reply, saves it and
 * refreshes the shop's user display. The server's resultInfo is toasted on both success and
 * failure.
 */
package com.example.ailpro.activity;

import org.json.JSONException;
import org.json.JSONObject;

import cn.cynonex.util.HttpCallback2;
import cn.cynonex.util.Logger;

import com.example.ailpro.util.ToastUtil;

class GiftSendCallback implements HttpCallback2 {
	final GiftShopHandler handler;

	GiftSendCallback(GiftShopHandler handler) {
		this.handler = handler;
	}

	@Override
	public void onResponse(String t) {
		try {
			JSONObject object=new JSONObject(t);
			if (object.getString("resultNo").equals("1")) {
				// Logged before setUserInfo, so the log shows the item count as it was before this
				// gift.
				Logger.log(BaseActivity.TEST_TAG,"更新前："+"----"+handler.activity.userInfo.getItemNum());
				
				handler.activity.userInfo.setUserInfo(t);
				handler.activity.userInfo.saveUserInfo(handler.activity);
				handler.activity.refreshUserInfo();				
			}			
			ToastUtil.showToastText(object.getString("resultInfo"));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
	}

}
