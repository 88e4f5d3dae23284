/*
 * Handler for CarkPayActivity that takes no action: its switch on msg.what has no cases.
 */
package com.example.ailpro.activity;

import android.os.Handler;
import android.os.Message;

class CarkPayHandler extends Handler {

	final CarkPayActivity activity;

	CarkPayHandler(CarkPayActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {

		}
	}
}
