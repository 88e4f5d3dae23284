package com.example.ailpro.activity;

import android.app.Activity;
import android.content.Intent;

import cn.cynonex.util.HttpCallback2;

import com.example.ailpro.util.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

class PayPassResetCallback implements HttpCallback2 {
	final MyAccountHandler owner;

	PayPassResetCallback(MyAccountHandler paramMyAccountHandler) {
		owner = paramMyAccountHandler;
	}

	@Override
	public void onResponse(String paramResponse) {
		try {
			JSONObject localJSONObject = new JSONObject(
					paramResponse);
			if (localJSONObject.getString("resultNo").equals("1")) {
				Intent localIntent = new Intent();
				owner.owner.setResult(Activity.RESULT_OK,
						localIntent);
				owner.owner.finish();
				ToastUtil.showToastText("重置成功,稍后会以短信方式发至你绑定手机");
			} else {
				ToastUtil.showToastText(localJSONObject.getString("resultInfo"));
			}
		} catch (JSONException localJSONException) {
			localJSONException.printStackTrace();
		}
	}
}
