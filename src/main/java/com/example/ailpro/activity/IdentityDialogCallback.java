/*
 * Handles the button result of the PromptDialog that SfRelHandler shows when identity verification
 * fails, using the server JSON captured at construction. For status "0", it opens
 * Info_WczlActivity if resultInfo contains the profile-completion prompt.
 */
package com.example.ailpro.activity;

import android.content.Intent;

import com.example.ailpro.callback.ConfirmCallback;

import org.json.JSONException;
import org.json.JSONObject;

class IdentityDialogCallback implements ConfirmCallback {
    final SfRelHandler handler;
    private final JSONObject result;

    IdentityDialogCallback(final SfRelHandler handler, final JSONObject result) {
        this.handler = handler;
        this.result = result;
    }

    @Override
    public void onConfirm(String status) {
        if (status.equals("0")) {
            try {
                // This is a substring test, so extra text around the prompt still matches. A
                // missing resultInfo key is only logged.
                if (this.result.getString("resultInfo").indexOf("请先完善个人资料") > -1) {
                    Intent intent = new Intent(this.handler.activity, Info_WczlActivity.class);
                    this.handler.activity.startActivity(intent);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
