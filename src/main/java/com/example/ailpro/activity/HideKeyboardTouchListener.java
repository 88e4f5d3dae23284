/*
 * Touch listener that hides DtContentActivity's emoji panel and the keyboard on every touch event;
 * returning false lets the touched view still handle the event.
 */
package com.example.ailpro.activity;

import android.view.MotionEvent;
import android.view.View;

class HideKeyboardTouchListener implements View.OnTouchListener {
    final DtContentActivity activity;

    HideKeyboardTouchListener(DtContentActivity activity) {
        this.activity = activity;
    }

    public boolean onTouch(View v, MotionEvent event) {
        activity.emojiPanel.setVisibility(View.GONE);
        DtContentActivity.hideKeyboard(v);
        return false;
    }
}
