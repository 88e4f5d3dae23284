/*
 * Handles the reply to a pay-password update. On resultNo "1", the activity's UserInfo records
 * pay_password as "1", a marker rather than the password itself, and is saved; any other result
 * stores nothing. The server's resultInfo is shown in both branches, and a JSON error only prints
 * a stack trace.
 */
package com.example.ailpro.activity;

import org.json.JSONException;
import org.json.JSONObject;

import cn.cynonex.util.HttpCallback2;

import com.example.ailpro.util.ToastUtil;

class PayPassCallback implements HttpCallback2 {
	final UpdataPayPassActivity activity;
	private final String newPassword;

	PayPassCallback(UpdataPayPassActivity activity, String newPassword) {
		this.activity = activity;
		this.newPassword = newPassword;
	}

	@Override
	public void onResult(String json) {
		try {
			JSONObject jsonObject = new JSONObject(json);
			String resultNo = jsonObject.getString("resultNo");
			if (!resultNo.equals("1")) {
				String resultInfo = jsonObject.getString("resultInfo");
				ToastUtil.showToastText(resultInfo);
			} else {
				this.activity.userInfo.setPay_password("1");
				this.activity.userInfo.saveUserInfo(this.activity);
				String info = jsonObject.getString("resultInfo");
				ToastUtil.showToastText(info);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
