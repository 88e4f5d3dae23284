/*
 * Saves the response's resultInfo under the "phone" preference key. resultNo is not checked, so
 * whatever resultInfo holds is stored; unparseable JSON or a missing key leaves the old value.
 */
package com.example.ailpro.activity;

import android.content.Context;

import com.example.ailpro.util.PrefsUtil;

import org.json.JSONException;
import org.json.JSONObject;

import cn.cynonex.util.HttpCallback2;

class ServicePhoneCallback implements HttpCallback2 {

    private final Context context;

    ServicePhoneCallback(Context context) {
        this.context = context;
    }

    @Override
    public void onResponse(String json) {
        try {
            JSONObject object = new JSONObject(json);
            PrefsUtil.putString(context, "phone", object.getString("resultInfo"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
