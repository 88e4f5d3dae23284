/*
 * Handles the server reply to a pay-password request from SetPayPassActivity. On resultNo "1" it
 * sets the cached UserInfo pay_password flag to "1" and saves it. Any other code sends the user to
 * PhoneRelActivity. In both cases the activity finishes and resultInfo is toasted.
 */
package com.example.ailpro.activity;

import android.content.Intent;

import cn.cynonex.util.HttpCallback2;

import com.example.ailpro.model.UserInfo;
import com.example.ailpro.util.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

class PayPassVerifyCallback implements HttpCallback2 {
    final SetPayPassActivity activity;

    PayPassVerifyCallback(final SetPayPassActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(String data) {
        try {
            JSONObject jsonObject = new JSONObject(data);
            // A missing resultNo throws here, before anything changes, and only a stack trace is
            // printed.
            if (jsonObject.getString("resultNo").equals("1")) {
                final UserInfo userInfo = UserInfo.getInstance(this.activity.context);
                userInfo.setPay_password("1");
                userInfo.saveUserInfo(this.activity.context);
            } else {
                Intent intent = new Intent(this.activity, PhoneRelActivity.class);
                this.activity.startActivity(intent);
            }
            this.activity.finish();
            // This runs after finish(), so a missing resultInfo throws once the screen is already
            // closing, and no toast appears.
            ToastUtil.showToastText(jsonObject.getString("resultInfo"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
