/*
 * Handler owned by MsgFragmentActivity; every message falls to the default branch, so posting to
 * it has no effect.
 */
package com.example.ailpro.main;

import android.os.Handler;
import android.os.Message;

class MsgHandler extends Handler {
    final MsgFragmentActivity activity;
    MsgHandler(MsgFragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch(msg.what) {
            default:
                break;
        }
    }

}
