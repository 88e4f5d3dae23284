/*
 * Receives the nickname dialog's result. A blank value shows the placeholder 未选择, any other value
 * is shown as entered, and refreshBasicCount runs in both cases.
 */
package com.example.ailpro.activity;

import com.example.ailpro.callback.ConfirmCallback;
import com.example.ailpro.util.AppUtils;

class WheelResultListener implements ConfirmCallback {
    final WczlClickListener clickListener;

    WheelResultListener(WczlClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onConfirm(String result) {
        if (AppUtils.isBlank(result)) {
            clickListener.activity.nicknameText
                    .setText("未选择");
        } else {
            clickListener.activity.nicknameText.setText(result);
        }
        clickListener.activity.refreshBasicCount();
    }
}
