/*
 * Main-thread side of PhoneRelActivity's verification-code countdown and exit. what 1 shows the
 * remaining seconds on the send button with the waiting background. what 2 resets countdownSeconds
 * to 60, clears canSend, sets countingDown, and restores the button's text and background. what 0
 * finishes the activity.
 */
package com.example.ailpro.activity;

import android.os.Handler;
import android.os.Message;

import com.example.ailpro.R;

class PhoneRelHandler extends Handler {

    PhoneRelHandler(PhoneRelActivity activity) {
        this.activity = activity;
    }

    PhoneRelActivity activity;

    @Override
    public void handleMessage(Message msg) {

        switch (msg.what) {
            case 2:
                this.activity.countdownSeconds = 60;
                this.activity.canSend = false;
                this.activity.countingDown = true;
                this.activity.sendCodeButton.setText("获取验证码");
                this.activity.sendCodeButton.setBackgroundResource(R.drawable.login_phone_bj);
                break;
            case 1:
                this.activity.sendCodeButton.setText(msg.obj.toString());
                this.activity.sendCodeButton.setBackgroundResource(R.drawable.verifycode_wait);
                break;
            case 0:
                this.activity.finish();
                break;
        }
    }
}
