/*
 * Handler for TestMainActivity: message what 1 refreshes the static message badge through
 * updateMessageBadge, and every other code is ignored.
 */
package com.example.ailpro.activity;

import android.os.Handler;
import android.os.Message;

class MainHandler extends Handler {
	final TestMainActivity activity;

	MainHandler(TestMainActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			TestMainActivity.updateMessageBadge();
			break;
		}
	}
}
