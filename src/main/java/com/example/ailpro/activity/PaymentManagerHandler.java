package com.example.ailpro.activity;

import android.os.Handler;
import android.os.Message;

class PaymentManagerHandler extends Handler {
	final PaymentManager manager;

	PaymentManagerHandler(PaymentManager paramPaymentManager) {
		super();
		manager = paramPaymentManager;
	}

	@Override
	public void handleMessage(Message paramMessage) {
		// Message 1 restarts loading of `pendingUrl`, which must be set before it is sent.
		// `loadAsync` shows a dialog, so this handler needs the UI thread.
		switch (paramMessage.what) {
		default:
			break;
		case 1:
			manager.loadAsync(manager.pendingUrl);
			break;
		}
	}
}
