/*
 * Runs one snap-back step of a picker per message: it moves the offset two units toward zero, and
 * when within two units it zeroes it, cancels the scroll task and reports the selection.
 */
package com.example.ailpro.view;

import android.os.Handler;
import android.os.Message;

class AreaScrollHandler extends Handler {
    final PickerView picker;

    AreaScrollHandler(PickerView areaPickerView) {
        picker = areaPickerView;
    }

    @Override
    public void handleMessage(Message message) {
        if (Math.abs(picker.offset) < 2) {
            picker.offset = 0;
            if (picker.scrollTask != null) {
                picker.scrollTask.cancel();
                picker.scrollTask = null;
                picker.notifySelected();
            }
        } else {
            // The offset divided by its absolute value gives the sign, so -9 becomes -7 and 9
            // becomes 7.
            picker.offset = picker.offset - (picker.offset / Math.abs(picker.offset)) * 2;
        }
        picker.invalidate();
    }
}
