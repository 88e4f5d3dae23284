/*
 * Handles the pay-password reset reply for PassManagerActivity. Success closes the screen and
 * toasts that the reset worked and details will come by SMS to the bound phone; failure toasts the
 * server's resultInfo.
 */
package com.example.ailpro.activity;

import cn.cynonex.util.HttpCallback2;

import com.example.ailpro.util.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

class PassManagerResetCallback implements HttpCallback2 {
	final PassManagerActivity owner;

	PassManagerResetCallback(PassManagerActivity activity) {
		owner = activity;
	}

	@Override
	public void onResponse(String response) {
		try {
			JSONObject json = new JSONObject(
					response);
			if (json.getString("resultNo").equals("1")) {
				// finish only schedules closing the screen, so the toast that follows still shows.
				owner.finish();
				ToastUtil.showToastText("重置成功,稍后会以短信方式发至你绑定手机");
			} else {
				ToastUtil.showToastText(json.getString("resultInfo"));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
