/*
 * A confirm with type "1" opens the system Settings app by its explicit package and class name.
 * Other types do nothing, and a failed launch or null type is only printed.
 */
package com.example.ailpro.activity;

import android.content.Intent;

import com.example.ailpro.callback.ConfirmCallback;

class WelcomeSettingsCallback implements ConfirmCallback {

	final WelcomeActivity activity;

	WelcomeSettingsCallback(WelcomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onConfirm(String type) {
		try{
			if(type.equals("1")){
				Intent intent = new Intent();
				intent.setClassName("com.android.settings","com.android.settings.Settings");

				activity.startActivity(intent);
			}
		} catch(Exception e){
			e.printStackTrace();
		}
	}
}
