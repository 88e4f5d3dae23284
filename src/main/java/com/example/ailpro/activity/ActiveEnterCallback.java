/*
 * Parses the server's reply to an active-enter request as JSON and shows its resultInfo text as a
 * toast, whatever the result code.
 */
package com.example.ailpro.activity;

import com.example.ailpro.util.ToastUtil;

import cn.cynonex.util.HttpCallback2;

import org.json.JSONException;
import org.json.JSONObject;

class ActiveEnterCallback implements HttpCallback2 {
    final ActiveEnterActivity activity;

	ActiveEnterCallback(ActiveEnterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String result) {
        try {
            JSONObject object = new JSONObject(result);
            ToastUtil.showToastText(object.getString("resultInfo"));
        } catch (JSONException e) {
            // Malformed JSON or a missing resultInfo key ends here, and the user sees no toast.
            e.printStackTrace();
        }
    }
}
