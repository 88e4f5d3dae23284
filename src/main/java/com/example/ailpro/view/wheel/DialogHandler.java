/*
 * Handler that shows its AreaPickerDialog for any message, ignoring what and obj.
 */
package com.example.ailpro.view.wheel;

import android.os.Handler;
import android.os.Message;

class DialogHandler extends Handler {
	final AreaPickerDialog owner;

	DialogHandler(AreaPickerDialog dialog) {
		super();
		owner = dialog;
	}

	@Override
	public void handleMessage(Message msg) {
		owner.show();
	}
}
