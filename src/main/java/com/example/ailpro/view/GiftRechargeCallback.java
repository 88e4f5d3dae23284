package com.example.ailpro.view;

import android.content.Intent;

import com.example.ailpro.activity.MyAccountActivity;
import com.example.ailpro.callback.ConfirmCallback;
import com.example.ailpro.util.PrefsUtil;

class GiftRechargeCallback implements ConfirmCallback {

	final GiftDialog dialog;

	GiftRechargeCallback(GiftDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onResult(String flag) {
		try {
			if (flag.equals("1")) {
				PrefsUtil.putString(dialog.context, "paytype", "1");
				Intent intent = new Intent(dialog.context,
						MyAccountActivity.class);
				dialog.context.startActivity(intent);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
