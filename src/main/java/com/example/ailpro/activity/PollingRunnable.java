/*
 * Reads the recorder's current amplitude, shows it as a volume level, and schedules hideTipTask on
 * uiHandler three seconds later.
 */
package com.example.ailpro.activity;

class PollingRunnable implements Runnable {
	final MsgActivity activity;

	PollingRunnable(MsgActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		double amplitude = activity.voiceRecorder.getAmplitude();
		activity.showVolumeLevel(amplitude);
		activity.uiHandler.postDelayed(activity.hideTipTask, 3000);
	}
}
