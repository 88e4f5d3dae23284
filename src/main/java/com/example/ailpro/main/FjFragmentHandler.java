/*
 * Receives messages for FjFragmentActivity but acts on none of them, since every what value falls
 * to the default return.
 */
package com.example.ailpro.main;

import android.os.Handler;
import android.os.Message;

class FjFragmentHandler extends Handler {

	final FjFragmentActivity activity;

	FjFragmentHandler(FjFragmentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		default:
			return;
		}
	}
}
