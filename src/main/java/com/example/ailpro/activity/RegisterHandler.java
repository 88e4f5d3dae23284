/*
 * Main-thread handler for RegisterActivity. what 0 dismisses any progressDialog, opens
 * Requset_More_ZyActivity with the chosen sex, and finishes registration. what 10 calls register
 * with obj as a string.
 */
package com.example.ailpro.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

class RegisterHandler extends Handler {
	final RegisterActivity activity;

	RegisterHandler(final RegisterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(final Message msg) {
		switch(msg.what) {
		case 0:
			if (activity.progressDialog != null) {
				activity.progressDialog.dismiss();
			}
			final Intent next = new Intent(activity, Requset_More_ZyActivity.class);
			next.putExtra("sex", activity.sex);
			activity.startActivity(next);
			activity.finish();
			break;
		case 10:
			activity.register(msg.obj.toString());
			break;
		default:
			break;
		}

	}
}
