package com.example.ailpro.activity;

import android.os.Handler;
import android.os.Message;

class ConditionSelectHandler extends Handler {
	final ConditionSelectActivity activity;

	ConditionSelectHandler(ConditionSelectActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		activity.choose(msg.what, msg.obj.toString());
	}
}
