/*
 * Confirm callback of the password recovery dialog. When the result string is "1" it opens the SMS
 * composer, addressed to a fixed number with a preset body; any other value does nothing.
 */
package com.example.ailpro.activity;

import android.content.Intent;
import android.net.Uri;

import com.example.ailpro.callback.ConfirmCallback;

class SendSmsCallback implements ConfirmCallback {
    final ForgotPasswordClickListener listener;

    SendSmsCallback(ForgotPasswordClickListener forgotPasswordClickListener) {
        this.listener = forgotPasswordClickListener;
    }

    @Override
    public void onConfirm(String str) {
        if (str.equals("1")) {
            Intent intent = new Intent("android.intent.action.SENDTO", Uri.parse("smsto:106900000000000"));
            intent.putExtra("sms_body", "泡友约会");
            this.listener.activity.startActivity(intent);
        }
    }
}
