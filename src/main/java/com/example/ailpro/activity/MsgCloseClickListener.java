package com.example.ailpro.activity;

import android.view.View;

/**
 * Closes the message screen without setting a result.
 */
class MsgCloseClickListener implements View.OnClickListener {
	final MsgActivity owner;

	MsgCloseClickListener(MsgActivity paramMsgActivity) {
		super();
		owner = paramMsgActivity;
	}

	@Override
	public void onClick(View paramView) {
		owner.finish();
	}
}
