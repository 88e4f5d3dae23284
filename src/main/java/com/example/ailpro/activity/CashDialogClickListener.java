/*
 * Confirm-button listener that CashResultCallback attaches to its withdrawal-result dialog,
 * keeping that callback as its owner.
 */
package com.example.ailpro.activity;

import com.example.ailpro.sweetalert.SweetAlertDialog;

class CashDialogClickListener implements SweetAlertDialog.OnSweetClickListener {
    final CashResultCallback owner;

    CashDialogClickListener(CashResultCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(SweetAlertDialog sweetAlertDialog) {
    }
}
