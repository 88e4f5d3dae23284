/*
 * Send button for MsgActivity. In mode "1" it sends the input text, then clears the field and
 * hides the emoji panel and keyboard; any other mode opens WriteMsgActivity.
 */
package com.example.ailpro.activity;

import android.content.Intent;
import android.view.View;

class MsgSendClickListener implements View.OnClickListener {
	final MsgActivity owner;

	MsgSendClickListener(MsgActivity activity) {
		super();
		owner = activity;
	}

	@Override
	public void onClick(View v) {
		if (owner.mode.equals("1")) {
			// The text is read before the field is cleared, so the message carries what the user
			// typed.
			owner.sendMessage(owner.inputEdit.getText()
					.toString());
			owner.inputEdit.setText("");
			owner.emojiContainer.setVisibility(View.GONE);
			MsgActivity.hideSoftKeyboard(v);
		} else {
			owner.startActivity(new Intent(owner,
					WriteMsgActivity.class));
		}
	}
}
