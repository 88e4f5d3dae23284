/*
 * On touch, hides the emoji container, gives focus to the touched view and shows the soft keyboard
 * for it.
 */
package com.example.ailpro.activity;

import android.view.MotionEvent;
import android.view.View;

class MsgFocusTouchListener implements View.OnTouchListener {
	final MsgActivity owner;

	MsgFocusTouchListener(MsgActivity activity) {
		super();
		owner = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		owner.emojiContainer.setVisibility(View.GONE);
		v.setFocusable(true);
		v.requestFocus();
		v.requestFocusFromTouch();
		owner.showSoftKeyboard(v);
		// Returning false leaves the event unconsumed, so the view's own touch handling still
		// runs.
		return false;
	}
}
