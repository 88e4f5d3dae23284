package com.example.ailpro.xdimg;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

/**
 * Tells CardSlidePanel when a touch has moved far enough to be a drag, so that it takes the touch
 * from the card's buttons.
 */
class CardGestureListener extends GestureDetector.SimpleOnGestureListener {
	final CardSlidePanel panel;
	private final int touchSlop;

	CardGestureListener(CardSlidePanel panel) {
		this.panel = panel;
		touchSlop = ViewConfiguration.get(panel.getContext()).getScaledTouchSlop();
	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
		return Math.abs(distanceX) + Math.abs(distanceY) > touchSlop;
	}
}
