/*
 * On every touch event, not only the first press, hides faceLayout and the soft keyboard, then
 * returns false so the view keeps handling the touch.
 */
package com.example.ailpro.activity;

import android.view.MotionEvent;
import android.view.View;

class MiLianTouchListener implements View.OnTouchListener {
    final MiLianActivity activity;

    MiLianTouchListener(MiLianActivity miLianActivity) {
        this.activity = miLianActivity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        this.activity.faceLayout.setVisibility(View.GONE);
        MiLianActivity.hideKeyboard(view);
        return false;
    }
}
