/*
 * Receives the upgrade dialog's choice: on "1" it opens the update info's filename value as a URL
 * through the updater.
 */
package com.example.ailpro.view;

import org.json.JSONException;
import org.json.JSONObject;

import com.example.ailpro.callback.ConfirmCallback;

class UpdateConfirmCallback implements ConfirmCallback {
    private final JSONObject updateInfo;
    final UpdateHandler handler;

    UpdateConfirmCallback(UpdateHandler updateHandler, JSONObject updateInfo) {
        handler = updateHandler;
        this.updateInfo = updateInfo;
    }

    @Override
    public void onResult(String result) {
        try {
            // Any other result, such as "0", does nothing.
            if (result.equals("1")) {
                handler.updater.openUrl(updateInfo.getString("filename"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
