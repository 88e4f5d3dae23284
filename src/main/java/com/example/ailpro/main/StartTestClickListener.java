/*
 * Handles a tap on the empty-list image: resets SharedCounter.count to 0 and starts
 * TestMainActivity in a new task.
 */
package com.example.ailpro.main;

import android.content.Intent;
import android.os.Build;
import android.view.View;

import com.example.ailpro.activity.TestMainActivity;
import com.example.ailpro.filter.SharedCounter;

class StartTestClickListener implements View.OnClickListener{
	final MsgMessageHandler handler;
	StartTestClickListener(MsgMessageHandler handler){
		this.handler=handler;
	}
	@Override
	public void onClick(View v) {
		SharedCounter.count = 0;
		Intent intent = new Intent(
				handler.fragment.getActivity(),
				TestMainActivity.class);
		// From Honeycomb on, the existing task is also cleared, so the new screen starts alone;
		// older versions get only NEW_TASK.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK
					| Intent.FLAG_ACTIVITY_NEW_TASK);
		} else {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		handler.fragment.startActivity(intent);
	}

}
