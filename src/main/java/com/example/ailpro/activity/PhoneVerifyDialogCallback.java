package com.example.ailpro.activity;

import com.example.ailpro.sweetalert.SweetAlertDialog;
import com.example.ailpro.sweetalert.SweetAlertDialog.OnSweetClickListener;

/**
 * Confirm listener for the phone verification result dialog built by PhoneVerifyCallback. Its
 * click body is empty, so pressing confirm runs no code of its own.
 */
class PhoneVerifyDialogCallback implements OnSweetClickListener {
    final PhoneVerifyCallback parent;

    PhoneVerifyDialogCallback(final PhoneVerifyCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(final SweetAlertDialog sweetAlertDialog) {
    }

}
