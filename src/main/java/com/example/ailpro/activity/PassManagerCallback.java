/*
 * Forwards the password entered in a confirm dialog to owner.addPayPassword unchanged.
 */
package com.example.ailpro.activity;

import com.example.ailpro.callback.ConfirmCallback;

class PassManagerCallback implements ConfirmCallback  {
	final PassManagerActivity owner;

	PassManagerCallback(PassManagerActivity activity) {
		owner = activity;
	}

	@Override
	public void onConfirm(String password) {
		 owner.addPayPassword(password);
	}
}
