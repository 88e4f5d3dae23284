/*
 * Turns comma-separated message strings into WriteMsgActivity calls. Code 99 needs four values for
 * startPayConfig, and code 103 needs two for startChoosePayStyle.
 */
package com.example.ailpro.activity;

import android.os.Handler;
import android.os.Message;

class WriteMsgHandler extends Handler {

	final WriteMsgActivity activity;

	WriteMsgHandler(WriteMsgActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
			case 99:
				// For example, "a,b,c,d" gives four parts; fewer parts throw
				// ArrayIndexOutOfBoundsException.
				String[] coorView = msg.obj.toString().split(",");
				activity.startPayConfig(coorView[0], coorView[1], coorView[2], coorView[3]);
				break;
			case 103:
				// Needs at least two comma-separated values.
				String[] coordArray = msg.obj.toString().split(",");
				activity.startChoosePayStyle(coordArray[0], coordArray[1]);
				break;
		}
	}

}
