/*
 * Shows the server's resultInfo text as a toast for a points request. A body that is not JSON or
 * lacks resultInfo throws JSONException, which is printed and leaves the screen without a toast.
 */
package com.example.ailpro.activity;

import org.json.JSONException;
import org.json.JSONObject;

import cn.cynonex.util.HttpCallback2;
import com.example.ailpro.util.ToastUtil;

class IntegralErrorCallback implements HttpCallback2 {
        final IntegralActivity activity;

        IntegralErrorCallback(IntegralActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onResult(String body) {
            try {
                JSONObject myJsonObject = new JSONObject(body);
                String resultInfo = myJsonObject.getString("resultInfo");
                ToastUtil.showToastText(resultInfo);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        
    }
