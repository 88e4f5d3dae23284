/*
 * Splits comma-separated message text into arguments for YuanFbaoActivity. Code 99 calls
 * openPayConfig with four parts, and code 103 calls openChoosePayStyle with two.
 */
package com.example.ailpro.activity;

import android.os.Handler;
import android.os.Message;

class YuanFbaoHandler extends Handler {

	final YuanFbaoActivity activity;

	YuanFbaoHandler(YuanFbaoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
			case 99:
				String[] coorView = msg.obj.toString().split(",");
				activity.openPayConfig(coorView[0], coorView[1], coorView[2], coorView[3]);
				break;
			case 103:
				// For example, "x,y" yields two parts; fewer parts throw
				// ArrayIndexOutOfBoundsException.
				String[] coordArray = msg.obj.toString().split(",");
				activity.openChoosePayStyle(coordArray[0], coordArray[1]);
				break;
		}
	}

}
