/*
 * Touch listener that never consumes an event: it always returns false, so touches pass on to the
 * view's own handling.
 */
package com.example.ailpro.activity;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

class NoOpTouchListener implements View.OnTouchListener {
	final MsgActivity activity;

	NoOpTouchListener(MsgActivity activity) {
		this.activity = activity;
	}

	@SuppressLint({ "ClickableViewAccessibility" })
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		return false;
	}
}
