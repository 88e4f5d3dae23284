/*
 * Shows the server's resultInfo text as a toast for a request made from XdFragmentActivity2.
 */
package com.example.ailpro.main;

import org.json.JSONException;
import org.json.JSONObject;

import com.example.ailpro.util.ToastUtil;

import cn.cynonex.util.HttpCallback2;

class ResultToastCallback2 implements HttpCallback2 {

    final XdFragmentActivity2 activity;
    ResultToastCallback2(XdFragmentActivity2 activity) {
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
