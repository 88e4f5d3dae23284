/*
 * Runnable that, when run, stops the activity's voice recording by calling stopVoiceRecord on the
 * MsgActivity it was built with.
 */
package com.example.ailpro.activity;

class ActivityRefreshRunnable implements Runnable {
	final MsgActivity activity;

	ActivityRefreshRunnable(MsgActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.stopVoiceRecord();
	}
}
