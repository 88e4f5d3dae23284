/*
 * Confirm handler for the free-credit prompt: a "0" choice finishes PhoneFreeActivity, and any
 * other value leaves it open.
 */
package com.example.ailpro.activity;

import com.example.ailpro.callback.ConfirmCallback;

class PhoneFreeDialogCallback implements ConfirmCallback {
	final PhoneFreeCallback parent;

	PhoneFreeDialogCallback(final PhoneFreeCallback parent) {
		this.parent = parent;
	}

	@Override
	public void onConfirm(final String t) {
		if (t.equals("0")) {
			parent.activity.finish();
		}
	}
}
