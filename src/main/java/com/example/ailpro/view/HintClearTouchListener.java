/*
 * Clears the red packet reply box's hint on any touch and returns false so the edit text still
 * handles the touch.
 */
package com.example.ailpro.view;

import android.view.MotionEvent;
import android.view.View;

class HintClearTouchListener implements View.OnTouchListener {
    final RedPacketDialog owner;

    HintClearTouchListener(RedPacketDialog redPacketDialog) {
        owner = redPacketDialog;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        owner.messageInput.setHint("");
        return false;
    }

}
