/*
 * Listens for the "card.broadcast" action and marks an XD notice as pending: it stores "XD"="1" in
 * preferences and shows TestMainActivity's static xdBadge when that view exists. XdClickListener
 * undoes both.
 */
package com.example.ailpro.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.example.ailpro.util.PrefsUtil;

class CardReceiver extends BroadcastReceiver {
	final TestMainActivity activity;

	CardReceiver(TestMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		if (action.equals("card.broadcast")) {
			PrefsUtil.putString(context, "XD", "1");
			if (TestMainActivity.xdBadge != null) {
				TestMainActivity.xdBadge.setVisibility(View.VISIBLE);
			}
		}
	}
}
