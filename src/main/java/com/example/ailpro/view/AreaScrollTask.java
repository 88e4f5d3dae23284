/*
 * Timer task that posts an empty message to the given handler on every run, driving the picker's
 * snap-back steps.
 */
package com.example.ailpro.view;

import android.os.Handler;

import java.util.TimerTask;

class AreaScrollTask extends TimerTask {
    final PickerView picker;
    Handler handler;

    public AreaScrollTask(PickerView areaPickerView, Handler handler) {
        picker = areaPickerView;
        this.handler = handler;
    }

    @Override
    public void run() {
        handler.sendMessage(handler.obtainMessage());
    }
}
