/*
 * Hides the emoji panel when the comment input is touched.
 */
package com.example.ailpro.main;

import android.view.MotionEvent;
import android.view.View;

class HidePanelOnTouchListener implements View.OnTouchListener {
    final TalkListFragment fragment;

    HidePanelOnTouchListener(TalkListFragment fragment) {
        this.fragment = fragment;
    }

    public boolean onTouch(View v, MotionEvent event) {
        fragment.emojiPanel.setVisibility(View.GONE);
        // Returning false lets the EditText still take the touch, so it can gain focus as usual.
        return false;
    }
}
