/*
 * Callback that, when finished, increments loadCount and loads the peer's messages with the new
 * count, so each call asks for a higher count than the last.
 */
package com.example.ailpro.activity;

import com.example.ailpro.view.SimpleCallback;

class PageAdvanceCallback implements SimpleCallback {
	final MsgActivity activity;

	PageAdvanceCallback(MsgActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFinished() {
		activity.loadCount++;
		activity.loadMessages(activity.peerUid,activity.loadCount);
	}
}
