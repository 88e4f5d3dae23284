/*
 * Callback interface for swipe gestures: a start signal plus raw scroll events with their
 * distances.
 */
package com.example.ailpro.view;

import android.view.MotionEvent;

/**
 * 处理滑动手势的回调接口
 */
public interface SwipeCallback {

	void onStart();

	void onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY);
}
