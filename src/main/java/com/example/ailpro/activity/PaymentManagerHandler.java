/*
 * UI-thread handler for PaymentManager. Message 1 starts a result query for pendingUrl through
 * loadAsync, and every other code is ignored.
 */
package com.example.ailpro.activity;

import android.os.Handler;
import android.os.Message;

class PaymentManagerHandler extends Handler {
	final PaymentManager manager;

	PaymentManagerHandler(PaymentManager controller) {
		super();
		manager = controller;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		default:
			break;
		case 1:
			manager.loadAsync(manager.pendingUrl);
			break;
		}
	}
}
