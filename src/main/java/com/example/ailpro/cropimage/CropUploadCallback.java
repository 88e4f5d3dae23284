package com.example.ailpro.cropimage;

import org.json.JSONException;
import org.json.JSONObject;

import cn.cynonex.util.HttpCallback2;

import com.example.ailpro.model.UserInfo;
import com.example.ailpro.util.ToastUtil;
import com.example.ailpro.view.LoadingHelper;

class CropUploadCallback implements HttpCallback2 {
	final CropImageActivity activity;

	CropUploadCallback(CropImageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(String response) {
		LoadingHelper.dismiss();
		try {
			JSONObject object = new JSONObject(response);
			if (object.getString("resultNo").equals("1")) {
				UserInfo userInfo = UserInfo.getInstance(activity);
				userInfo.setUserInfo(response);
				userInfo.saveUserInfo(activity);
				activity.goOn();
			}
			ToastUtil.showToastText(object.getString("resultInfo"));
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
