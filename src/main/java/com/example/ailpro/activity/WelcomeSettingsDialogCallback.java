/*
 * Opens the system Settings screen when the dialog is confirmed with type "1"; other types are
 * ignored.
 */
package com.example.ailpro.activity;

import android.content.Intent;

import com.example.ailpro.callback.ConfirmCallback;

class WelcomeSettingsDialogCallback implements ConfirmCallback {

    final WelcomeActivity activity;

    WelcomeSettingsDialogCallback(WelcomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm(String type) {
        try{
            if(type.equals("1")){
                Intent intent = new Intent();
                // The explicit component fails with ActivityNotFoundException where that class is
                // absent; the catch below prints it.
                intent.setClassName("com.android.settings","com.android.settings.Settings");
                activity.startActivity(intent);
            }
        } catch(Exception e){
            e.printStackTrace();
        }
    }
}
