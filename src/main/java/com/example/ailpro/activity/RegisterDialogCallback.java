package com.example.ailpro.activity;

import com.example.ailpro.sweetalert.SweetAlertDialog;
import com.example.ailpro.sweetalert.SweetAlertDialog.OnSweetClickListener;

/**
 * Confirm listener for the registration success dialog. Its click body is empty, so pressing
 * confirm runs no code here.
 */
class RegisterDialogCallback implements OnSweetClickListener {
    final RegisterCallback parent;

    RegisterDialogCallback(final RegisterCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(final SweetAlertDialog sweetAlertDialog) {
    }
}
