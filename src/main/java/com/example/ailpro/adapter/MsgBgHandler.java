/*
 * Message handler for MsgBgAdapter. A message whose what is 0 carries a row view in obj: the
 * handler hides that view's progress bar, then has the adapter select that background. Other
 * message codes are ignored.
 */
package com.example.ailpro.adapter;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.example.ailpro.R;

class MsgBgHandler extends Handler {

	final MsgBgAdapter adapter;

	MsgBgHandler(MsgBgAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			View view = (View) msg.obj;
			view.findViewById(R.id.progress_bar).setVisibility(View.GONE);
			adapter.selectBackground(view);
			break;
		}
	}

}
