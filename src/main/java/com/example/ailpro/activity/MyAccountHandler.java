/*
 * Dispatches MyAccountActivity messages. Code 1 opens SetPayPassActivity, code 2 opens
 * UpdataPayPassActivity, code 3 asks the server to reset the pay password, and other codes do
 * nothing.
 */
package com.example.ailpro.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import cn.cynonex.util.HttpTask;

import com.example.ailpro.model.UserInfo;

class MyAccountHandler extends Handler {
	final MyAccountActivity owner;

	MyAccountHandler(MyAccountActivity activity) {
		super();
		owner = activity;
	}

	@Override
	public void handleMessage(Message message) {
		switch (message.what) {
		case 1: 
			owner.startActivity(new Intent(owner,
					SetPayPassActivity.class));
			break;
		case 2:
			owner.startActivity(new Intent(owner,
					UpdataPayPassActivity.class));
			break;
		case 3:
			// PayPassResetCallback receives this handler and reaches the activity through its
			// owner field. The session string is appended to the endpoint without encoding.
			HttpTask httpTask = new HttpTask(
					new PayPassResetCallback(this), owner);
			httpTask
					.execute("http://api.datingapp.example/index.php?c=Payment&a=ResetPayPassword"
							+ UserInfo.getInstance(owner).getSession());
			break;
		default:
			break;
		}
	}
}
