/*
 * Confirm listener that SfRelHandler attaches to the SUCCESS_TYPE dialog it shows when identity
 * verification returns resultNo "1". It stores that handler.
 */
package com.example.ailpro.activity;

import com.example.ailpro.sweetalert.SweetAlertDialog;

class IdentityAlertClickListener implements SweetAlertDialog.OnSweetClickListener {
    final SfRelHandler handler;

    IdentityAlertClickListener(final SfRelHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onClick(SweetAlertDialog sweetAlertDialog) {
    }
}
