package com.example.ailpro.activity;

import android.view.MotionEvent;
import android.view.View;

class MsgFocusTouchListener implements View.OnTouchListener {
	final MsgActivity owner;

	MsgFocusTouchListener(MsgActivity paramMsgActivity) {
		super();
		owner = paramMsgActivity;
	}

	@Override
	public boolean onTouch(View paramView, MotionEvent paramMotionEvent) {
		// The emoji panel is hidden first so it and the keyboard are never shown together.
		owner.emojiContainer.setVisibility(View.GONE);
		paramView.setFocusable(true);
		paramView.requestFocus();
		paramView.requestFocusFromTouch();
		owner.showSoftKeyboard(paramView);
		// Returning false leaves the event unconsumed, so the view still handles the touch
		// normally.
		return false;
	}
}
