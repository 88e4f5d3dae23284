/*
 * Clears the monolog edit box's hint as soon as it is touched.
 */
package com.example.ailpro.activity;

import android.view.MotionEvent;
import android.view.View;

class ClearHintTouchListener implements View.OnTouchListener {
    final IntroductionActivity activity;

    ClearHintTouchListener(IntroductionActivity introductionActivity) {
        this.activity = introductionActivity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        this.activity.monologEdit.setHint("");
        // Returning false leaves the event unconsumed, so the touched view still processes the
        // touch normally.
        return false;
    }
}
