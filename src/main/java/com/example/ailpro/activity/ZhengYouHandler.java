/*
 * Applies picker results to ZhengYouActivity's views by message code. Code 222 carries
 * "name-code", and the other codes carry plain display text.
 */
package com.example.ailpro.activity;

import android.os.Handler;
import android.os.Message;

class ZhengYouHandler extends Handler {

	final ZhengYouActivity activity;

	ZhengYouHandler(ZhengYouActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
			case 222:
				activity.provinceView.setText(msg.obj.toString().split("-")[0]);
				// For example, "A-12" shows A and stores 12. Text without "-" throws
				// ArrayIndexOutOfBoundsException here, after the name was already set.
				activity.provinceCode = msg.obj.toString().split("-")[1];
				break;
			case 2:
				String ageStr = msg.obj.toString();
				activity.ageView.setText(ageStr);
				break;
			case 3:
				activity.heightView.setText(msg.obj.toString());
				break;
			case 88:
				activity.incomeView.setText(msg.obj.toString());
				break;
			case 7:
				activity.schoolView.setText(msg.obj.toString());
				break;
		}
	}
}
