/*
 * Handles the pay-password reset reply started by MyAccountHandler; owner.owner is the
 * MyAccountActivity.
 */
package com.example.ailpro.activity;

import android.app.Activity;
import android.content.Intent;

import cn.cynonex.util.HttpCallback2;

import com.example.ailpro.util.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

class PayPassResetCallback implements HttpCallback2 {
	final MyAccountHandler owner;

	PayPassResetCallback(MyAccountHandler handler) {
		owner = handler;
	}

	@Override
	public void onResponse(String response) {
		try {
			JSONObject json = new JSONObject(
					response);
			if (json.getString("resultNo").equals("1")) {
				// On success an empty RESULT_OK intent is set before finish so the caller receives
				// the result, followed by a toast saying details come by SMS. Otherwise resultInfo
				// is toasted.
				Intent intent = new Intent();
				owner.owner.setResult(Activity.RESULT_OK,
						intent);
				owner.owner.finish();
				ToastUtil.showToastText("重置成功,稍后会以短信方式发至你绑定手机");
			} else {
				ToastUtil.showToastText(json.getString("resultInfo"));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
