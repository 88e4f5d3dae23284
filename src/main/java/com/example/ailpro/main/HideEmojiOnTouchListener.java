/*
 * On any touch of the talk list, hides the emoji bar and the soft keyboard.
 */
package com.example.ailpro.main;

import android.view.MotionEvent;
import android.view.View;

class HideEmojiOnTouchListener implements View.OnTouchListener {
    final TalkListFragment fragment;

    HideEmojiOnTouchListener(TalkListFragment fragment) {
        this.fragment = fragment;
    }

    public boolean onTouch(View v, MotionEvent event) {
        fragment.emojiLayout.setVisibility(View.GONE);
        TalkListFragment.hideKeyboard(v);
        // Returning false leaves the touch unconsumed, so the list still scrolls and handles its
        // own clicks.
        return false;
    }
}
