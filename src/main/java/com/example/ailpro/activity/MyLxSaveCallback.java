/*
 * Handles the save reply for MyLxActivity. On resultNo "1" the response is merged into
 * owner.userInfo, persisted and toasted, and the screen closes; otherwise only resultInfo is
 * toasted.
 */
package com.example.ailpro.activity;

import cn.cynonex.util.HttpCallback2;

import com.example.ailpro.util.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

class MyLxSaveCallback implements HttpCallback2 {
	final MyLxActivity owner;

	MyLxSaveCallback(MyLxActivity activity) {
		owner = activity;
	}

	@Override
	public void onResponse(String response) {
		try {
			JSONObject json = new JSONObject(
					response);
			String resultNo = json.getString("resultNo");

			if (resultNo.equals("1")) {
				// setUserInfo runs before saveUserInfo, so the stored copy includes the new data.
				owner.userInfo.setUserInfo(response);
				owner.userInfo.saveUserInfo(owner);
				String str2 = json.getString("resultInfo");
				ToastUtil.showToastText(str2);
				owner.finish();
			} else {
				String info = json.getString("resultInfo");
				ToastUtil.showToastText(info);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
