/*
 * On each ACTION_DOWN, hides HuatiContentActivity's input panel if it is showing; other actions do
 * nothing. It returns false, so the view's own touch handling still runs.
 */
package com.example.ailpro.activity;

import android.view.MotionEvent;
import android.view.View;

class PopupDismissTouchListener implements View.OnTouchListener {

	final HuatiContentActivity activity;

	PopupDismissTouchListener(HuatiContentActivity activity) {		
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction()==MotionEvent.ACTION_DOWN) {
			if (activity.inputPanel.getVisibility()==View.VISIBLE) {
				activity.inputPanel.setVisibility(View.GONE);
			}
		}
		return false;
	}

}
