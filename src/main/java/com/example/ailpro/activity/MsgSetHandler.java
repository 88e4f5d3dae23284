/*
 * Routes message 5 to owner.handleOption, parsing obj as an int; a non-numeric obj throws
 * NumberFormatException. Other codes are ignored.
 */
package com.example.ailpro.activity;

import android.os.Handler;
import android.os.Message;

class MsgSetHandler extends Handler {
	final MsgSetActivity owner;

	MsgSetHandler(MsgSetActivity activity) {
		super();
		owner = activity;
	}

	@Override
	public void handleMessage(Message message) {
		switch (message.what) {
		case 5:
			owner.handleOption(Integer.parseInt(message.obj.toString()));
		default:
			break;
		}
	}
}
