/*
 * Touch listener for IntroductionActivity that takes no action and returns false, leaving every
 * touch to the view's normal handling.
 */
package com.example.ailpro.activity;

import android.view.MotionEvent;
import android.view.View;

class NoopTouchListener implements View.OnTouchListener {
    final IntroductionActivity activity;

    NoopTouchListener(IntroductionActivity introductionActivity) {
        this.activity = introductionActivity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        return false;
    }
}
