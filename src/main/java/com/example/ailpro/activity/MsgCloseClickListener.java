/*
 * Click listener that closes the owning MsgActivity by calling finish, whichever view was clicked.
 */
package com.example.ailpro.activity;

import android.view.View;

class MsgCloseClickListener implements View.OnClickListener {
	final MsgActivity owner;

	MsgCloseClickListener(MsgActivity activity) {
		super();
		owner = activity;
	}

	@Override
	public void onClick(View v) {
		owner.finish();
	}
}
