/*
 * Background countdown loop for the send-code button. While countingDown is set, it sends the
 * current second count to countdownHandler once per second: message 1 normally, message 2 at zero.
 */
package com.example.ailpro.activity;

class CountdownRunnable implements Runnable{
	final HnPhoneActivity activity;

	CountdownRunnable(HnPhoneActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		
		while (activity.countingDown) {
			try {
				if (activity.countdownSeconds==0) {
					activity.countdownHandler.obtainMessage(2, activity.countdownSeconds).sendToTarget();
				}else {
					activity.countdownHandler.obtainMessage(1, activity.countdownSeconds).sendToTarget();
				}
				// The count is decremented after sending, so a start of 60 sends 60, 59 … 0.
				// HnPhoneHandler's message 2 then clears countingDown, which ends this loop.
				activity.countdownSeconds--;
				Thread.sleep(1000);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
		
	}

}
