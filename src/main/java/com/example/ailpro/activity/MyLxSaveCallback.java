package com.example.ailpro.activity;

import cn.cynonex.util.HttpCallback2;

import com.example.ailpro.util.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

class MyLxSaveCallback implements HttpCallback2 {
	final MyLxActivity owner;

	MyLxSaveCallback(MyLxActivity paramMyLxActivity) {
		owner = paramMyLxActivity;
	}

	@Override
	public void onResponse(String paramResponse) {
		try {
			JSONObject localJSONObject = new JSONObject(
					paramResponse);
			String resultNo = localJSONObject.getString("resultNo");

			// On success the local user info is overwritten from the response and saved before the
			// screen closes. On failure the screen stays open and shows the server message.
			if (resultNo.equals("1")) {
				owner.userInfo.setUserInfo(paramResponse);
				owner.userInfo.saveUserInfo(owner);
				String str2 = localJSONObject.getString("resultInfo");
				ToastUtil.showToastText(str2);
				owner.finish();
			} else {
				String paramUrl = localJSONObject.getString("resultInfo");
				ToastUtil.showToastText(paramUrl);
			}
		} catch (JSONException localJSONException) {
			localJSONException.printStackTrace();
		}
	}
}
