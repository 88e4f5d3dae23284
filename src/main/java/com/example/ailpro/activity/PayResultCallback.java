/*
 * Handles the server reply to a payment. On resultNo "1" the reply is loaded into the shared user
 * info and saved. The reply's resultInfo text is then shown as a toast whether or not the payment
 * succeeded.
 */
package com.example.ailpro.activity;

import org.json.JSONException;
import org.json.JSONObject;

import cn.cynonex.util.HttpCallback2;
import com.example.ailpro.util.ToastUtil;

class PayResultCallback implements HttpCallback2 {
    final ChoosePayStyleActivity activity;

    PayResultCallback(ChoosePayStyleActivity payResult) {
        this.activity = payResult;
    }

    @Override
    public void onResponse(String response) {
        try {
            JSONObject json = new JSONObject(response);
            if (json.getString("resultNo").equals("1")) {
                activity.userInfo.setUserInfo(response);
                activity.userInfo.saveUserInfo(activity.context4);
            }
            ToastUtil.showToastText(json.getString("resultInfo"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
