/*
 * Hides the cancel panel and recording view and clears running2, which allows ShowPanelRunnable to
 * switch panels again.
 */
package com.example.ailpro.activity;

import android.view.View;

class ResetPanelRunnable implements Runnable {
	final MsgActivity activity;

	ResetPanelRunnable(MsgActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.cancelPanel.setVisibility(View.GONE);
		activity.recordingView.setVisibility(View.GONE);
		activity.running2 = false;
	}
}
