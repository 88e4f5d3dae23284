/*
 * Callback for the report dialog that BlacklistCallback opens; onConfirm is empty, so closing the
 * dialog does nothing more.
 */
package com.example.ailpro.activity;

import com.example.ailpro.callback.ConfirmCallback;

class ReportDialogCallback implements ConfirmCallback {
    final BlacklistCallback callback;

    ReportDialogCallback(BlacklistCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onConfirm(String val) {
    }
}
