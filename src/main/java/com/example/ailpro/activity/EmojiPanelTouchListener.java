/*
 * Attached to the comment input, this hides the emoji panel when the user presses the field, so
 * the panel and the soft keyboard are not open together.
 */
package com.example.ailpro.activity;

import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;

class EmojiPanelTouchListener implements OnTouchListener {
	final TalkFragment fragment;

	EmojiPanelTouchListener(TalkFragment talkFragment) {
		this.fragment = talkFragment;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			if (this.fragment.emojiPanel.getVisibility() == View.VISIBLE) {
				this.fragment.emojiPanel.setVisibility(View.GONE);
			}
		}
		// Returning false leaves the event to the EditText, which still takes focus and places the
		// cursor.
		return false;
	}
}
