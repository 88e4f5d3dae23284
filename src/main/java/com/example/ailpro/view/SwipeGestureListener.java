package com.example.ailpro.view;

import android.view.GestureDetector;
import android.view.MotionEvent;

public class SwipeGestureListener extends GestureDetector.SimpleOnGestureListener {
	final LayoutRelative relative;

	public SwipeGestureListener(LayoutRelative relative) {
		super();
		this.relative = relative;
	}

	@Override
	public boolean onDown(MotionEvent e) {
		// touchConsumed is set on every down event, so onScroll forwards to tapListener only while
		// the owner has cleared it.
		relative.touchConsumed = true;
		return super.onDown(e);
	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
		if (!relative.touchConsumed && relative.tapListener != null) {
			relative.tapListener.onScroll(e1, e2, distanceX, distanceY);
		}

		// 纵向滑动不消费，只消费横向滑动
		if (Math.abs(e1.getY() - e2.getY()) > Math.abs(e1.getX() - e2.getX())) {
			// Returning false lets a parent handle mostly vertical drags; ties count as
			// horizontal.
			return false;
		} else {
			return true;
		}
	}
}
