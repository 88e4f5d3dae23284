/*
 * Runs queued keypad input on the handler's thread: message 5 carries a digit or "#" to
 * inputDigit, and other codes are ignored.
 */
package com.example.ailpro.view;

import android.os.Handler;
import android.os.Message;

import com.example.ailpro.activity.BaseActivity;
import cn.cynonex.util.Logger;

class KeypadHandler extends Handler {
	final PasswordKeypadDialog dialog;

	KeypadHandler(PasswordKeypadDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 5:
			Logger.log(BaseActivity.TAG_BASE, "handle：----");
			dialog.inputDigit(msg.obj.toString());
			break;

		}

	}
}
