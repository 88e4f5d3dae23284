package com.example.ailpro.view;

import android.os.Handler;
import android.os.Message;

class AreaScrollHandler extends Handler {
    final AreaPickerView picker;

    AreaScrollHandler(AreaPickerView areaPickerView) {
        picker = areaPickerView;
    }

    @Override
    public void handleMessage(Message message) {
        if (Math.abs(picker.velocity) < 2) {
            picker.velocity = 0;
            if (picker.scrollTask != null) {
                picker.scrollTask.cancel();
                picker.scrollTask = null;
                picker.stopScroll();
            }
        } else {
            picker.velocity = picker.velocity - (picker.velocity / Math.abs(picker.velocity)) * 2;
        }
        picker.invalidate();
    }
}
