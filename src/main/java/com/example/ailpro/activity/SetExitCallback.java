package com.example.ailpro.activity;

import com.example.ailpro.callback.ConfirmCallback;
import com.example.ailpro.log.MyApplication;

class SetExitCallback implements ConfirmCallback {
	final SetActivity activity;

	SetExitCallback(SetActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onConfirm(String type) {
		if (type.equals("1")) {
			MyApplication.getInstance().exitApp();
		}
	}
}
