/*
 * Loop meant for a background thread. While activity.running stays true, it posts what=100 with
 * obj 5 to recordHandler and then sleeps one second.
 */
package com.example.ailpro.activity;

import android.os.Message;

class PeriodicRefreshRunnable implements Runnable {
	final MsgActivity activity;

	PeriodicRefreshRunnable(MsgActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		// The flag is read on each pass, so clearing it ends the loop within about a second. An
		// interrupt only prints a stack trace and the loop continues.
		while (activity.running) {
			try {
				Message msg = activity.recordHandler.obtainMessage(100, 5);
				msg.sendToTarget();
				Thread.sleep(1000);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
	}
}
