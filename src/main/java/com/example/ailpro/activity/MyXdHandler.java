/*
 * Handler bound to MyXdActivity whose handleMessage ignores every message it receives.
 */
package com.example.ailpro.activity;

import android.os.Handler;
import android.os.Message;

class MyXdHandler extends Handler {
	final MyXdActivity owner;

	MyXdHandler(MyXdActivity activity) {
		super();
		owner = activity;
	}

	@Override
	public void handleMessage(Message message) {
	}
}
