/*
 * Confirm button of GenderDialog: dismisses the dialog if it exists and sends message 10 with the
 * list entry at the shared static defaultIndex.
 */
package com.example.ailpro.view;

import android.view.View;

/**
 * 接口，确认选取当前项
 */
class ConfirmItemClickListener implements View.OnClickListener {

    final GenderDialog owner;

    ConfirmItemClickListener(GenderDialog genderDialog) {
        owner = genderDialog;
    }

    @Override
    public void onClick(View view) {
        if (owner.dialog != null) {
            owner.dialog.dismiss();
        }
        owner.handler.obtainMessage(10, (owner.createAgeList().get(GenderDialog.defaultIndex))).sendToTarget();
    }
}
