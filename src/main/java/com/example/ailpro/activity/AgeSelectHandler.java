package com.example.ailpro.activity;

import android.os.Handler;
import android.os.Message;

class AgeSelectHandler extends Handler {
	final AgeSelectActivity activity;

	AgeSelectHandler(AgeSelectActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == SearchActivity.optionTwo) {
			activity.saveChoice(msg.obj.toString());
		}
	}
}
