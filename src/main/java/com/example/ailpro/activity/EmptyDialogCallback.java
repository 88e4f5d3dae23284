/*
 * Confirm callback that does nothing, so the PromptDialog opened by SendMessageResponseHandler
 * closes with no follow-up action.
 */
package com.example.ailpro.activity;

import com.example.ailpro.callback.ConfirmCallback;

class EmptyDialogCallback implements ConfirmCallback {
	final SendMessageResponseHandler owner;

	EmptyDialogCallback(SendMessageResponseHandler owner) {
		this.owner = owner;
	}

	@Override
	public void onConfirm(String selection) {
		// intentionally empty
	}
}
