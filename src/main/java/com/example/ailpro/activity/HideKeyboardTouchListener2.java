/*
 * Any touch on the talk list closes the emoji bar and the soft keyboard. Returning false keeps
 * normal list scrolling and item clicks working.
 */
package com.example.ailpro.activity;

import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;

class HideKeyboardTouchListener2 implements OnTouchListener {
	
	
	final TalkFragment fragment;

	HideKeyboardTouchListener2(TalkFragment talkFragment) {
		this.fragment = talkFragment;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		this.fragment.emojiBar.setVisibility(View.GONE);
		TalkFragment.hideKeyboard(v);

		return false;

	}

}
