package com.example.ailpro.view;

import android.os.Handler;

import java.util.TimerTask;

class AreaScrollTask extends TimerTask {
    final AreaPickerView picker;
    Handler handler;

    public AreaScrollTask(AreaPickerView areaPickerView, Handler handler) {
        picker = areaPickerView;
        this.handler = handler;
    }

    @Override
    public void run() {
        handler.sendMessage(handler.obtainMessage());
    }
}
