/*
 * Timer task whose every run posts an empty message to the given handler, so each picker snap-back
 * step runs on that handler's thread.
 */
package com.example.ailpro.view;

import android.os.Handler;

import java.util.TimerTask;

class AgeSearchScrollTask extends TimerTask {
    final PickerView picker;
    Handler handler;

    public AgeSearchScrollTask(PickerView ageSearchPickerView, Handler handler) {
        picker = ageSearchPickerView;
        this.handler = handler;
    }

    @Override
    public void run() {
        handler.sendMessage(handler.obtainMessage());
    }
}
