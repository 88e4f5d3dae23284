/*
 * Hides MiLianActivity's face panel when a touch starts while the panel is visible. It returns
 * false, so the touched view still receives the whole gesture.
 */
package com.example.ailpro.activity;

import android.view.MotionEvent;
import android.view.View;

class MiLianPanelTouchListener implements View.OnTouchListener {
    final MiLianActivity activity;

    MiLianPanelTouchListener(MiLianActivity miLianActivity) {
        this.activity = miLianActivity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN && this.activity.facePanel.getVisibility() == View.VISIBLE) {
            this.activity.facePanel.setVisibility(View.GONE);
        }
        return false;
    }
}
