/*
 * Confirm callback that maps the chosen option through ProfileOptions.getGreeting and sends the
 * resulting text as a chat message via the activity's sendMessage.
 */
package com.example.ailpro.activity;

import com.example.ailpro.callback.ConfirmCallback;
import com.example.ailpro.util.ProfileOptions;

class DecodedTextCallback implements ConfirmCallback {
	final MsgActivity activity;

	DecodedTextCallback(MsgActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onConfirm(String selected) {
		activity.sendMessage(ProfileOptions.getGreeting(selected));
	}
}
