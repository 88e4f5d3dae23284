/*
 * When run, sends an empty message with what 0 to the given Handler. For SfRelHandler, what 0
 * finishes its activity.
 */
package com.example.ailpro.activity;

import android.os.Handler;

class SendEmptyMessageRunnable implements Runnable {
    private final Handler handler;

    SendEmptyMessageRunnable(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        this.handler.sendEmptyMessage(0);
    }
}
