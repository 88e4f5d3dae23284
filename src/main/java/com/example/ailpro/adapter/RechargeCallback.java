/*
 * Confirmation callback for the low-balance dialog in BorderAdapter.buyBorder. A flag of "1"
 * stores "1" as the "paytype" preference and opens MyAccountActivity from the adapter's context.
 * Other flags are ignored, and any exception is printed.
 */
package com.example.ailpro.adapter;

import android.content.Intent;

import com.example.ailpro.activity.MyAccountActivity;
import com.example.ailpro.callback.ConfirmCallback;
import com.example.ailpro.util.PrefsUtil;

class RechargeCallback implements ConfirmCallback {

	final BorderAdapter adapter;

	RechargeCallback(BorderAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onResult(String flag) {
		try {
			if (flag.equals("1")) {
				PrefsUtil.putString(adapter.context, "paytype", "1");
				Intent intent = new Intent(adapter.context,
						MyAccountActivity.class);
				adapter.context.startActivity(intent);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
