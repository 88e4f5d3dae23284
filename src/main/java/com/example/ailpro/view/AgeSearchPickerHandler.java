package com.example.ailpro.view;

import android.os.Handler;
import android.os.Message;

class AgeSearchPickerHandler extends Handler {
    final AgeSearchPickerView picker;

    AgeSearchPickerHandler(AgeSearchPickerView ageSearchPickerView) {
        picker = ageSearchPickerView;
    }

    @Override
    public void handleMessage(Message message) {
        if (Math.abs(picker.velocity) < 2F)
        {
            picker.velocity = 0.0F;
            if (picker.scrollTask != null)
            {
                picker.scrollTask.cancel();
                picker.scrollTask = null;
                picker.stopScroll();
            }
        } else
        {
            picker.velocity = picker.velocity - (picker.velocity / Math.abs(picker.velocity)) * 2F;
        }
        picker.invalidate();
    }
}
