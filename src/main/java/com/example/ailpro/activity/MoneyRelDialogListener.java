/*
 * Confirm listener for the result dialog shown by MoneyRelHandler. onClick is empty, so confirming
 * adds no action of its own.
 */
package com.example.ailpro.activity;

import com.example.ailpro.sweetalert.SweetAlertDialog;

class MoneyRelDialogListener implements SweetAlertDialog.OnSweetClickListener {
    final MoneyRelHandler handler;

    MoneyRelDialogListener(MoneyRelHandler moneyRelHandler) {
        this.handler = moneyRelHandler;
    }

    @Override
    public void onClick(SweetAlertDialog sweetAlertDialog) {
    }
}
