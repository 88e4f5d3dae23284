/*
 * Drives IntroductionActivity's recording timer. Each message 3 adds one second to elapsedSeconds,
 * updates timerText and posts itself again one second later until 19 seconds have passed.
 */
package com.example.ailpro.activity;

import android.os.Handler;
import android.os.Message;

class CountdownHandler extends Handler {
    final IntroductionActivity activity;

    CountdownHandler(IntroductionActivity introductionActivity) {
        this.activity = introductionActivity;
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            case 3:
                this.activity.elapsedSeconds = this.activity.elapsedSeconds + 1;
                if (this.activity.elapsedSeconds >= 0 & this.activity.elapsedSeconds < 10) {
                    this.activity.timerText.setText("00:0" + this.activity.elapsedSeconds);
                } else if (this.activity.elapsedSeconds >= 10 & this.activity.elapsedSeconds < 14) {
                    this.activity.timerText.setText("00:" + this.activity.elapsedSeconds);
                } else if (this.activity.elapsedSeconds <= 13 || this.activity.elapsedSeconds >= 19) {
                    if (this.activity.recording) {
                        this.activity.onRecordTimeout();
                    }
                } else {
                    // From 14 to 18 seconds the remaining time is shown instead, e.g. 15 gives 19
                    // - 15 = 4 seconds left.
                    this.activity.timerText.setText("还可以说" + (19 - this.activity.elapsedSeconds) + "秒");
                }
                if (this.activity.elapsedSeconds < 19) {
                    Message obtainMessage = this.activity.timerHandler.obtainMessage(3);
                    this.activity.timerHandler.sendMessageDelayed(obtainMessage, 1000L);
                    break;
                }
        }
    }
}
