package com.example.ailpro.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

/**
 * Search box that reports focus changes, and taps while it already has focus, to an
 * OnSearchFocusListener.
 */
public class SearchEditText extends EditText {

	private OnSearchFocusListener searchFocusListener;

	public SearchEditText(Context context) {
		super(context);
	}

	public SearchEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public SearchEditText(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public void setOnSearchFocusListener(OnSearchFocusListener listener) {
		this.searchFocusListener = listener;
	}

	@Override
	protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
		super.onFocusChanged(focused, direction, previouslyFocusedRect);
		if (searchFocusListener != null) {
			searchFocusListener.onFocusChange(focused);
		}
	}

	@Override
	@SuppressLint("ClickableViewAccessibility")
	public boolean onTouchEvent(MotionEvent event) {
		// A box that took focus at start-up gets no focus change when tapped.
		if (event.getActionMasked() == MotionEvent.ACTION_UP && isFocused()
				&& searchFocusListener != null) {
			searchFocusListener.onFocusChange(true);
		}
		return super.onTouchEvent(event);
	}
}
