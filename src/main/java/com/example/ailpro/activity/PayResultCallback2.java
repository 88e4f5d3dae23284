/*
 * Handles a payment result. On resultNo "1", the stored UserInfo is refreshed from the response
 * and saved, and PayNavigator chooses the next screen by pay type. resultInfo is toasted whenever
 * parsing succeeds.
 */
package com.example.ailpro.activity;

import android.content.Context;

import com.example.ailpro.model.UserInfo;
import com.example.ailpro.util.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

import cn.cynonex.util.HttpCallback2;

class PayResultCallback2 implements HttpCallback2 {

	private final Context context;

	PayResultCallback2(Context context) {
		this.context = context;
	}

	@Override
	public void onResponse(String json) {
		try {
			JSONObject object = new JSONObject(json);
			if (object.getString("resultNo").equals("1")) {
				UserInfo userInfo = UserInfo.getInstance(context);
				userInfo.setUserInfo(json);
				userInfo.saveUserInfo(context);
				PayNavigator.navigateByPayType(context);
			}
			ToastUtil.showToastText(object.getString("resultInfo"));
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
