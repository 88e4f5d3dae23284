/*
 * Swaps the record hint panel for the record panel, unless running2 is set, in which case nothing
 * changes.
 */
package com.example.ailpro.activity;

import android.view.View;

class ShowPanelRunnable implements Runnable {
	final MsgActivity activity;

	ShowPanelRunnable(MsgActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() { 
		if (!activity.running2) {
			activity.recordHintPanel.setVisibility(View.GONE);
			activity.recordPanel.setVisibility(View.VISIBLE);
		}
	}
}
