/*
 * Handles the compose button of MsgActivity by branching on the owner's mode string.
 */
package com.example.ailpro.activity;

import android.content.Intent;
import android.view.View;
import android.view.WindowManager;

class MsgComposeClickListener implements View.OnClickListener {
	final MsgActivity owner;

	MsgComposeClickListener(MsgActivity activity) {
		super();
		owner = activity;
	}

	@Override
	public void onClick(View v) {
		// Any mode other than "1" opens WriteMsgActivity. Mode "1" instead hides the ask panel,
		// shows the reply panels, clears the input and keeps the soft keyboard hidden. mode must
		// be non-null.
		if (!owner.mode.equals("1")) {
			owner
					.startActivity(new Intent(owner, WriteMsgActivity.class));
		} else {
			owner.askPanel.setVisibility(View.GONE);
			owner.autoReplyPanel.setVisibility(View.VISIBLE);
			owner.replyPanel.setVisibility(View.VISIBLE);

			owner.inputEdit.setText("");
			owner.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		}
	}
}
