/*
 * Background countdown for PhoneRelActivity's send-code button. While canSend is true, it posts
 * countdownSeconds to the handler once a second: as what 1 above zero and what 2 at zero. It
 * decrements the count after each post.
 */
package com.example.ailpro.activity;

class PhoneRelCountdown implements Runnable {
    final PhoneRelActivity activity;

    PhoneRelCountdown(final PhoneRelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        while (this.activity.canSend) {
            try {
                // At zero, PhoneRelHandler resets the count to 60 and clears canSend, which ends
                // this loop on its next check.
                if (this.activity.countdownSeconds == 0) {
                    this.activity.handler.obtainMessage(2, this.activity.countdownSeconds).sendToTarget();
                } else {
                    this.activity.handler.obtainMessage(1, this.activity.countdownSeconds).sendToTarget();
                }
                this.activity.countdownSeconds--;
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

}
