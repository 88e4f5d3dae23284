/*
 * Handles the server reply to a matchmaker call. On resultNo "1" it saves the user info from the
 * reply and shows a success dialog. Otherwise it shows an error dialog titled with the server's
 * resultInfo. Both dialogs use CallSuccessDialogListener as their confirm listener.
 */
package com.example.ailpro.activity;

import com.example.ailpro.model.UserInfo;
import com.example.ailpro.sweetalert.SweetAlertDialog;

import org.json.JSONObject;

import cn.cynonex.util.HttpCallback2;

class CallMatchmakerCallback implements HttpCallback2 {
	final HnPhoneActivity activity;

	CallMatchmakerCallback(HnPhoneActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(String t) {
		try {
			JSONObject object=new JSONObject(t);
			if (object.getString("resultNo").equals("1")) {
				// The whole response text is handed to UserInfo, not a nested object.
				UserInfo.getInstance(t).saveUserInfo(activity);
				new SweetAlertDialog(activity, SweetAlertDialog.SUCCESS_TYPE)
				.setTitleText("红娘召唤成功")
				.setConfirmClickListener(new CallSuccessDialogListener(this))
				.setContentText("请耐心等待红娘与你联系")
				.show();	
				
			}else {
				new SweetAlertDialog(activity,SweetAlertDialog.ERROR_TYPE)
				.setTitleText(object.getString("resultInfo"))
				.setConfirmClickListener(new CallSuccessDialogListener(this))
				.show();	
			}


			// Runs after either dialog and hands countdownHandler to BaseActivity.postDelayedTask
			// with a 1000 value; a JSON error above jumps past it.
			BaseActivity.postDelayedTask(activity.countdownHandler, 1000);
		
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}

}
