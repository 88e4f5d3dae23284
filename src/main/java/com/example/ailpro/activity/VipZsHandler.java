/*
 * Routes payment messages for VipZsActivity. what 99 splits msg.obj on commas into four arguments
 * for startPayConfig, e.g. "a,b,c,d". 103 splits it into two for startChoosePayStyle. Missing
 * fields throw ArrayIndexOutOfBoundsException.
 */
package com.example.ailpro.activity;

import android.os.Handler;
import android.os.Message;

class VipZsHandler extends Handler {
	final VipZsActivity activity;

	VipZsHandler(VipZsActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 99:
			String[] pay_params99 = msg.obj.toString().split(",");

			this.activity.startPayConfig(pay_params99[0],pay_params99[1], pay_params99[2],
					pay_params99[3]);

			break;
		case 103:
			String[] pay_params103 = msg.obj.toString().split(",");

			this.activity.startChoosePayStyle(pay_params103[0], pay_params103[1]);
			break;
		}

	}

}
