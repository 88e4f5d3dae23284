/*
 * Handles the buy-gift reply to GiftShopHandler message 70. On resultNo "1" it rebuilds userInfo
 * from the reply, saves it and refreshes the shop's user display. resultInfo is toasted whether or
 * not the purchase succeeded.
 */
package com.example.ailpro.activity;

import org.json.JSONException;
import org.json.JSONObject;

import cn.cynonex.util.HttpCallback2;

import com.example.ailpro.util.ToastUtil;

class PaymentCallback implements HttpCallback2 {
	final GiftShopHandler handler;

	PaymentCallback(GiftShopHandler handler) {
		this.handler = handler;
	}

	@Override
	public void onResponse(String t) {
		try {
			JSONObject object=new JSONObject(t);
			if (object.getString("resultNo").equals("1")) {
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
