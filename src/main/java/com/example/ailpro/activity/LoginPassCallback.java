/*
 * Applies a successful login-password change on the client. The new password, held in encrypted
 * form, is shown decrypted and the input is cleared. It is then written into the activity's
 * UserInfo, saved, and stored again under the user's uid via LoginActivity.saveUser. The server's
 * resultInfo is toasted either way.
 */
package com.example.ailpro.activity;

import com.example.ailpro.model.UserInfo;

import org.json.JSONException;
import org.json.JSONObject;

import cn.cynonex.util.HttpCallback2;

import com.example.ailpro.util.ToastUtil;

class LoginPassCallback implements HttpCallback2 {
	final UpdataLoginPassActivity activity;
	private final String newPassword;

	LoginPassCallback(UpdataLoginPassActivity activity, String newPassword) {
		this.activity = activity;
		this.newPassword = newPassword;
	}

	@Override
	public void onResult(String json) {
		try {
			JSONObject jsonObject = new JSONObject(json);
			String resultNo = jsonObject.getString("resultNo");
			if (resultNo.equals("1")) {
				this.activity.passwordText.setText(this.activity.encryptor.decrypt(this.newPassword));
				this.activity.newPasswordInput.setText("");
				this.activity.userInfo.setPassword(this.newPassword);
				this.activity.userInfo.saveUserInfo(this.activity);
				// saveUser gets the JSON of UserInfo.getInstance(activity), which is read only
				// after saveUserInfo above has run.
				LoginActivity.saveUser(this.activity.userInfo.getUid(),
                        UserInfo.getInstance(this.activity).toJsonString(),
                        this.activity);
			}
			ToastUtil.showToastText(jsonObject.getString("resultInfo"));
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
