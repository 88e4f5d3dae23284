/*
 * Handler for ChoosePayStyleActivity whose handleMessage body is empty, so every message it
 * receives is dropped.
 */
package com.example.ailpro.activity;

import android.os.Handler;
import android.os.Message;

class PayResponseHandler extends Handler {

	final ChoosePayStyleActivity activity;

	PayResponseHandler(ChoosePayStyleActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
	}
}
