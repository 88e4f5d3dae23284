/*
 * Runs every touch event through a GestureDetector before normal dispatch, and uses the detector's
 * verdict for that event to decide whether to take the gesture away from child views. When a
 * finger lifts and touchConsumed is still false, it also notifies an optional tap callback.
 */
package com.example.ailpro.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

public class LayoutRelative extends RelativeLayout {

	private GestureDetector gestureDetector;
	boolean touchConsumed = false;
	private boolean intercept = false;
	SwipeCallback tapListener = null;

	public LayoutRelative(Context context) {
		this(context, null);
	}

	public LayoutRelative(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public LayoutRelative(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		gestureDetector = new GestureDetector(context, new SwipeGestureListener(
				this));
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// Stored in a field because onInterceptTouchEvent runs later in the same dispatch and
		// returns this value instead of asking the detector again.
		intercept = gestureDetector.onTouchEvent(ev);

		if (MotionEvent.ACTION_UP == ev.getAction() && !touchConsumed && tapListener != null) {
			tapListener.onStart();
		}
		return super.dispatchTouchEvent(ev);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		super.onInterceptTouchEvent(ev);
		return intercept;
	}

	@Override
	@SuppressLint("ClickableViewAccessibility")
	public boolean onTouchEvent(MotionEvent event) {
		// This class only ever clears touchConsumed; setting it is left to code with package
		// access.
		touchConsumed = false;
		return super.onTouchEvent(event);
	}

}
