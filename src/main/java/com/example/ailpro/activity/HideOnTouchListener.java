/*
 * Touch listener that hides DtContentActivity's emoji panel when a press starts, ignores move and
 * up events, and leaves the keyboard alone.
 */
package com.example.ailpro.activity;

import android.view.MotionEvent;
import android.view.View;

class HideOnTouchListener implements View.OnTouchListener {
    final DtContentActivity activity;

    HideOnTouchListener(DtContentActivity activity) {
        this.activity = activity;
    }

    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (activity.emojiPanel.getVisibility() == View.VISIBLE) {
                activity.emojiPanel.setVisibility(View.GONE);
            }
        }
        // Returning false keeps the touch available to the view's own handling.
        return false;
    }
}
