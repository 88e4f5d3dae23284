/*
 * Reloads the contact list from page 0, bypassing the 3-second throttle, whenever the
 * "zjmsg.broadcast" intent arrives, as it does after a search is cleared or a contact is deleted.
 */
package com.example.ailpro.main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.example.ailpro.activity.BaseActivity;

import cn.cynonex.util.Logger;

class ContactRefreshReceiver extends BroadcastReceiver {

	final ContactFragment fragment;

	ContactRefreshReceiver(ContactFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		if (action.equals("zjmsg.broadcast")) {
			Logger.log(BaseActivity.TEST_TAG,"refresh1");
			fragment.page = 0;
            fragment.loadContacts(1);
		}
	}

}
