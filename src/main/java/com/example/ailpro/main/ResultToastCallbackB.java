/*
 * Toasts the resultInfo field of a server reply for a request started from XdFragmentActivity2.
 */
package com.example.ailpro.main;

import org.json.JSONException;
import org.json.JSONObject;

import com.example.ailpro.util.ToastUtil;

import cn.cynonex.util.HttpCallback2;

class ResultToastCallbackB implements HttpCallback2 {
    final XdFragmentActivity2 activity;

    ResultToastCallbackB(XdFragmentActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(String result) {
        try {
            ToastUtil.showToastText(new JSONObject(result).getString("resultInfo"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
