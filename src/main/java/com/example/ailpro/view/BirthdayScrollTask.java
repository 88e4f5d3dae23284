/*
 * Timer task that, on each run, posts an empty message to the given handler so the picker's
 * snap-back step runs on that handler's thread.
 */
package com.example.ailpro.view;

import android.os.Handler;

import java.util.TimerTask;

class BirthdayScrollTask extends TimerTask {
    final PickerView picker;
    Handler handler;

    public BirthdayScrollTask(PickerView birthdayPickerView, Handler handler) {
        picker = birthdayPickerView;
        this.handler = handler;
    }

    @Override
    public void run() {
        handler.sendMessage(handler.obtainMessage());
    }
}
