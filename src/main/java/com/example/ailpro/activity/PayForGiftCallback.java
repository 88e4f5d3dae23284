package com.example.ailpro.activity;

import org.json.JSONException;
import org.json.JSONObject;

import cn.cynonex.util.HttpCallback2;

import com.example.ailpro.util.ToastUtil;

class PayForGiftCallback implements HttpCallback2 {
	final PayForGiftActivity activity;

	PayForGiftCallback(PayForGiftActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(String t) {
		try {
			JSONObject object = new JSONObject(t);
			if (object.getString("resultNo").equals("1")) {
				activity.userInfo.setUserInfo(t);
				activity.userInfo.saveUserInfo(activity);
				activity.finish();
			}
			ToastUtil.showToastText(object.getString("resultInfo"));
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
