/*
 * Confirm listener for both dialogs of CallMatchmakerCallback; its onClick body is empty, so
 * tapping confirm runs no code of its own.
 */
package com.example.ailpro.activity;

import com.example.ailpro.sweetalert.SweetAlertDialog;

class CallSuccessDialogListener implements SweetAlertDialog.OnSweetClickListener {
	final CallMatchmakerCallback caller;

	CallSuccessDialogListener(CallMatchmakerCallback caller) {
		this.caller = caller;
	}

	@Override
	public void onClick(SweetAlertDialog sweetAlertDialog) {
		
	}

}
