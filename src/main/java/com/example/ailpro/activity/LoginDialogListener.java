/*
 * Confirm listener for the login success dialog. Its onClick body is empty, so pressing confirm
 * adds no action of its own.
 */
package com.example.ailpro.activity;

import com.example.ailpro.sweetalert.SweetAlertDialog;

class LoginDialogListener implements SweetAlertDialog.OnSweetClickListener {
    final LoginCallback callback;

    LoginDialogListener(LoginCallback loginCallback) {
        this.callback = loginCallback;
    }

    @Override
    public void onClick(SweetAlertDialog sweetAlertDialog) {
    }
}
