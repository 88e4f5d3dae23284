/*
 * Handles the result of a confirm dialog on the red-packet screen. A result of "1" stores pay type
 * "1" and the recipient's toUid in preferences, then opens MyAccountActivity with that recipient
 * as the "to_uid" extra. Any other result does nothing.
 */
package com.example.ailpro.activity;

import android.content.Intent;

import com.example.ailpro.callback.ConfirmCallback;
import com.example.ailpro.util.PrefsUtil;

class AccountTypeCallback implements ConfirmCallback {

	final HBaoActivity activity;

	AccountTypeCallback(HBaoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(String t) {
		try {
				// A null result throws here, and the catch below only prints the trace.
				if (t.equals("1")) {
					PrefsUtil.putString(activity, "paytype", "1");
					Intent intent=new Intent(activity, MyAccountActivity.class);
					intent.putExtra("to_uid", activity.toUid);
					activity.startActivity(intent);
					PrefsUtil.putString(activity, "to_uid", activity.toUid);
				} 
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
