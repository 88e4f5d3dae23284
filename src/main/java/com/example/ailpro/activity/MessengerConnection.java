/*
 * Completes the bind to the push service. The returned binder is wrapped in a Messenger and stored
 * in TestMainActivity's static serviceMessenger. A repeating alarm is then scheduled through
 * BindService, and message 1 is sent via the activity, in that order.
 */
package com.example.ailpro.activity;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Messenger;

import cn.cynonex.util.Logger;

import com.example.ailpro.push.BindService;

class MessengerConnection implements ServiceConnection {

	final TestMainActivity activity;

	MessengerConnection(TestMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onServiceConnected(ComponentName name, IBinder service) {
		Logger.log(BaseActivity.TEST_TAG, "bind success");
		TestMainActivity.serviceMessenger = new Messenger(service);
		BindService.scheduleRepeatingAlarm(activity);
		activity.sendMessage(1);
	}

	@Override
	public void onServiceDisconnected(ComponentName name) {

	}
}
