package com.example.ailpro.activity;

import android.content.Intent;
import android.view.View;

class MsgSendClickListener implements View.OnClickListener {
	final MsgActivity owner;

	MsgSendClickListener(MsgActivity paramMsgActivity) {
		super();
		owner = paramMsgActivity;
	}

	@Override
	public void onClick(View paramView) {
		// The text is read before the field is cleared. Outside mode "1" this button opens the
		// compose screen, like the compose button does.
		if (owner.mode.equals("1")) {
			owner.sendMessage(owner.inputEdit.getText()
					.toString());
			owner.inputEdit.setText("");
			owner.emojiContainer.setVisibility(View.GONE);
			MsgActivity.hideSoftKeyboard(paramView);
		} else {
			owner.startActivity(new Intent(owner,
					WriteMsgActivity.class));
		}
	}
}
