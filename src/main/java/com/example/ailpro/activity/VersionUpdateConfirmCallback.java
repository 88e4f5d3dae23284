/*
 * Confirm callback for the update NoticeDialog built by SetVersionHandler. When the dialog reports
 * "1", it passes updateInfo's filename to SetActivity.downloadUpdate. Any other value does
 * nothing.
 */
package com.example.ailpro.activity;

import com.example.ailpro.callback.ConfirmCallback;

import org.json.JSONException;
import org.json.JSONObject;

class VersionUpdateConfirmCallback implements ConfirmCallback {
    private final JSONObject updateInfo;
    final SetVersionHandler handler;

    VersionUpdateConfirmCallback(final SetVersionHandler handler, final JSONObject updateInfo) {
        this.handler = handler;
        this.updateInfo = updateInfo;
    }

    @Override
    public void onConfirm(String data) {
        try {
            if (data.equals("1")) {
                // A missing filename key throws JSONException, which is only logged, and no
                // download starts.
                this.handler.activity.downloadUpdate(this.handler.activity, this.updateInfo.getString("filename"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
