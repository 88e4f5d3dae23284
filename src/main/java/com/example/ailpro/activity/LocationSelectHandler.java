package com.example.ailpro.activity;

import android.os.Handler;
import android.os.Message;

class LocationSelectHandler extends Handler {
	final LocationSelectActivity activity;

	LocationSelectHandler(LocationSelectActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 222) {
			activity.saveChoice(msg.obj.toString());
		}
	}
}
