/*
 * Editor action listener that, on any editor action, sends the input field's text as a message and
 * then clears the field.
 */
package com.example.ailpro.activity;

import android.view.KeyEvent;
import android.widget.TextView;

class SendEditorActionListener implements TextView.OnEditorActionListener {
	final MsgActivity activity;

	SendEditorActionListener(MsgActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		activity.sendMessage(activity.inputEdit.getText().toString());
		activity.inputEdit.setText("");
		// Returning false lets the default editor-action handling still run.
		return false;
	}
}
