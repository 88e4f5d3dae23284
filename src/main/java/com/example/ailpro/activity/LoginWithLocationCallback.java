/*
 * Handles a login response. The JSON becomes a UserInfo; only when it is non-null with resultNo
 * "1" is it saved and an empty message 0 sent to the given handler.
 */
package com.example.ailpro.activity;

import android.content.Context;
import android.os.Handler;

import com.example.ailpro.model.UserInfo;

import cn.cynonex.util.HttpCallback2;

class LoginWithLocationCallback implements HttpCallback2 {

    private final Context context;
    private final Handler handler;

    LoginWithLocationCallback(Context context, Handler handler) {
        this.context = context;
        this.handler = handler;
    }

    @Override
    public void onResponse(String json) {
        UserInfo userInfo = UserInfo.getInstance(json);
        // Any other outcome sends no message to the handler.
        if (userInfo != null && userInfo.getResultNo().equals("1")) {
            userInfo.saveUserInfo(context);
            handler.sendEmptyMessage(0);
        }
    }
}
