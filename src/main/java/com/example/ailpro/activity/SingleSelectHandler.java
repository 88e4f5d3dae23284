package com.example.ailpro.activity;

import android.os.Handler;
import android.os.Message;

class SingleSelectHandler extends Handler {
	final SingleSelectActivity activity;

	SingleSelectHandler(SingleSelectActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		activity.saveChoice(msg.what, msg.obj.toString());
	}
}
