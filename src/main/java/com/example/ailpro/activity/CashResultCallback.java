/*
 * Handles the server reply to the withdrawal request that CashSessionCallback sends: it parses the
 * JSON, shows resultInfo in a dialog, and on resultNo "1" schedules a delayed task on
 * GetCashActivity's handler.
 */
package com.example.ailpro.activity;

import cn.cynonex.util.HttpCallback2;
import com.example.ailpro.sweetalert.SweetAlertDialog;

import org.json.JSONObject;

class CashResultCallback implements HttpCallback2 {
    final CashSessionCallback owner;

    CashResultCallback(CashSessionCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(String response) {
        try {
            JSONObject obj = new JSONObject(response);
            new SweetAlertDialog(owner.activity, 2)
                    .setTitleText("提现申请")
                    .setConfirmClickListener(new CashDialogClickListener(this))
                    .setContentText(obj.getString("resultInfo")).show();
            // Only resultNo "1" schedules the task; any other value leaves the activity as it is
            // once the dialog is shown.
            if (obj.getString("resultNo").equals("1")) {
                BaseActivity.postDelayedTask(owner.activity.handler, 1000);
            }
        } catch (Exception e) {
            // Invalid JSON or a missing resultInfo is caught before the dialog shows, while a
            // missing resultNo is caught after it.
            e.printStackTrace();
        }

    }

}
