/*
 * Runs one snap-back step of a picker per message: it nudges the picker's offset two units toward
 * zero, and once within two units it zeroes the offset and ends scrolling.
 */
package com.example.ailpro.view;

import android.os.Handler;
import android.os.Message;

class AgeSearchPickerHandler extends Handler {
    final PickerView picker;

    AgeSearchPickerHandler(PickerView ageSearchPickerView) {
        picker = ageSearchPickerView;
    }

    @Override
    public void handleMessage(Message message) {
        if (Math.abs(picker.offset) < 2F)
        {
            picker.offset = 0.0F;
            // Only the first message after the offset settles sees a task here, so the selection
            // is reported once.
            if (picker.scrollTask != null)
            {
                picker.scrollTask.cancel();
                picker.scrollTask = null;
                picker.notifySelected();
            }
        } else
        {
            // offset / |offset| is the sign, so 7 becomes 5 and -7 becomes -5.
            picker.offset = picker.offset - (picker.offset / Math.abs(picker.offset)) * 2F;
        }
        picker.invalidate();
    }
}
