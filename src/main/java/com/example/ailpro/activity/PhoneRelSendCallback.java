/*
 * Handles the send-verification-code response. On resultNo "1" it starts the activity's countdown;
 * otherwise it toasts resultInfo. A parse error is only printed, so neither happens.
 */
package com.example.ailpro.activity;

import com.example.ailpro.util.ToastUtil;

import cn.cynonex.util.HttpCallback2;

import org.json.JSONException;
import org.json.JSONObject;

class PhoneRelSendCallback implements HttpCallback2 {
    final PhoneRelActivity activity;

    PhoneRelSendCallback(final PhoneRelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String result) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            if (jsonObject.getString("resultNo").equals("1")) {
                // The countdown starts only after the server accepts the request, so a rejected
                // request leaves the button usable.
                this.activity.startCountdown();
            } else {
                ToastUtil.showToastText(jsonObject.getString("resultInfo"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
