/*
 * On message 0, opens TestMainActivity and finishes LoginActivity, so the login screen leaves the
 * back stack; other codes are ignored.
 */
package com.example.ailpro.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

class LoginSuccessHandler extends Handler {
    final LoginActivity activity;

    LoginSuccessHandler(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            case 0:
                this.activity.startActivity(new Intent(this.activity, TestMainActivity.class));
                this.activity.finish();
                return;
            default:
                return;
        }
    }
}
