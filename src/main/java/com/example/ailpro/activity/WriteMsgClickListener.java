/*
 * Click listener that opens WriteMsgActivity unless mode is "1"; in that case it shows an
 * ItemSelectPopup that reports back through refreshHandler.
 */
package com.example.ailpro.activity;

import android.content.Intent;
import android.view.View;

import com.example.ailpro.view.ItemSelectPopup;

class WriteMsgClickListener implements View.OnClickListener {
	final MsgActivity activity;

	WriteMsgClickListener(MsgActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (!activity.mode.equals("1")) {
			Intent intent = new Intent(activity, WriteMsgActivity.class);
			activity.startActivity(intent);
		} else {
			new ItemSelectPopup(activity, activity.refreshHandler);
		}
	}
}
