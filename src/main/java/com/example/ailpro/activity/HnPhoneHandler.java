/*
 * Handles HnPhoneActivity messages on the main thread. Message 0 calls fetchHongLiang. Message 1
 * shows the remaining seconds on the send-code button. Message 2 restores the button once the
 * countdown ends.
 */
package com.example.ailpro.activity;

import android.os.Handler;
import android.os.Message;

import com.example.ailpro.R;

class HnPhoneHandler extends Handler {

	final HnPhoneActivity activity;

	HnPhoneHandler(HnPhoneActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {

		switch (msg.what) {
		case 0:
			activity.fetchHongLiang();
			break;
		// 倒计时的时候实时更新按钮时间
		case 1:
			activity.sendCodeButton.setText(msg.obj.toString());
			activity.sendCodeButton.setBackgroundResource(R.drawable.noredress);
			break;
		// 倒计时结束后设置按钮文字背景 
		case 2:
			// Resets the count to 60 and clears countingDown, which ends CountdownRunnable's loop.
			// sending is set back to true so a new code can be requested.
			activity.countdownSeconds = 60;
			activity.countingDown = false;
			activity.sending = true;
			activity.sendCodeButton.setText("获取验证码");
			activity.sendCodeButton.setBackgroundResource(R.drawable.redress);
			break;

		default:
			break;
		}
	}

}
