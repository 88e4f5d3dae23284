package com.example.ailpro.activity;

import android.os.Handler;
import android.os.Message;

class HeightSelectHandler extends Handler {
	final HeightSelectActivity activity;

	HeightSelectHandler(HeightSelectActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == SearchActivity.optionThree) {
			activity.saveChoice(msg.obj.toString());
		}
	}
}
