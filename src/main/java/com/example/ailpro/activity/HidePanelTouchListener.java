/*
 * Touch listener that hides the emoji panel on a press if the panel is visible, and hides the soft
 * keyboard on every event.
 */
package com.example.ailpro.activity;

import android.view.MotionEvent;
import android.view.View;

class HidePanelTouchListener implements View.OnTouchListener {
	final MsgActivity activity;

	HidePanelTouchListener(MsgActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent motionEvent) {
		if (motionEvent.getAction() == android.view.MotionEvent.ACTION_DOWN
				&& activity.emojiContainer.getVisibility() == View.VISIBLE) {
			activity.emojiContainer.setVisibility(View.GONE);
		}
		MsgActivity.hideSoftKeyboard(v);
		// Returning false leaves the event unconsumed, so the touched view still handles it
		// normally.
		return false;
	}
}
