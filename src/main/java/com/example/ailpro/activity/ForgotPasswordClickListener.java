/*
 * Opens a notice dialog that explains password recovery by text message, with SendSmsCallback
 * handling its send-SMS confirm button.
 */
package com.example.ailpro.activity;

import android.view.View;

import com.example.ailpro.view.NoticeDialog;

class ForgotPasswordClickListener implements View.OnClickListener {
    final LoginActivity activity;

    ForgotPasswordClickListener(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }

    @Override
    public void onClick(View view) {
        new NoticeDialog(this.activity, "请用你验证的手机编辑短信'泡友约会'发送到106900000000000找回密码", new SendSmsCallback(this), "发送短信");
    }
}
