package com.example.ailpro.activity;

import android.view.MotionEvent;
import android.view.View;

/**
 * Any touch hides the face layout and the soft keyboard.
 */
class MiLianTouchListener implements View.OnTouchListener {
    final MiLianActivity activity;

    MiLianTouchListener(MiLianActivity miLianActivity) {
        this.activity = miLianActivity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        this.activity.faceLayout.setVisibility(8);
        MiLianActivity.hideKeyboard(view);
        // Returning false lets the view keep handling the touch, such as scrolling.
        return false;
    }
}
