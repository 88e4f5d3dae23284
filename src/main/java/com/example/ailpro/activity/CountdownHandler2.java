/*
 * Main-thread handler that stores a record-permission value, triggers message polling, and drives
 * the voice-recording countdown label. Each what=3 tick increments secondsElapsed and reschedules
 * itself one second later through recordHandler until the counter reaches 19.
 */
package com.example.ailpro.activity;

import android.os.Handler;
import android.os.Message;

import cn.cynonex.util.Logger;

class CountdownHandler2 extends Handler {
	final MsgActivity activity;

	CountdownHandler2(MsgActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msgg) {
		switch (msgg.what) {
		case 111:
			// obj must be non-null, because its string form replaces recordPermission.
			activity.recordPermission = msgg.obj.toString();
			break;
		case 100:
			activity.pollNewMessages();
			break;
		case 3: 
			// recording countdown, one tick per second
			activity.secondsElapsed++;
			Logger.log("case", "case===" + activity.secondsElapsed);
			// Seconds 0–9 show as 00:0N and 10–13 as 00:NN. Seconds 14–18 show a remaining-time
			// text of 19 − N, e.g. 16 gives 3. From 19 on, the time-up text is shown and
			// startVoiceRecord runs if recordingActive is set.
			if ((activity.secondsElapsed >= 0) & (activity.secondsElapsed < 10)) {
				activity.timerText.setText("00:0" + activity.secondsElapsed);
			} else if ((activity.secondsElapsed >= 10) & (activity.secondsElapsed < 14)) {
				activity.timerText.setText("00:" + activity.secondsElapsed);
			} else if ((activity.secondsElapsed > 13) & (activity.secondsElapsed < 19)) {
				activity.timerText.setText("还可以说" + (19 - activity.secondsElapsed) + "秒");
			} else {
				if (activity.recordingActive) {
					activity.timerText.setText("时间到");
					activity.startVoiceRecord();
				}
			}
			// Rescheduling stops once the counter reaches 19, so the tick that shows the time-up
			// text is the last one queued here.
			if (activity.secondsElapsed < 19) {
				Message msg2 = activity.recordHandler.obtainMessage(3);
				activity.recordHandler.sendMessageDelayed(msg2, 1000);
			}
			break;
		}
	}
}
