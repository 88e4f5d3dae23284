/*
 * Follows the same navigation as OrderCallback but for ChoosePayStyleActivity: on resultNo "1" it
 * opens OrderDesActivity with the activity's remitItemId, quantity "1" and an empty pay type.
 */
package com.example.ailpro.activity;

import android.content.Intent;

import cn.cynonex.util.HttpCallback2;

import org.json.JSONException;
import org.json.JSONObject;

class PayStyleOrderCallback implements HttpCallback2 {
    final ChoosePayStyleActivity activity;

    PayStyleOrderCallback(ChoosePayStyleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(String response) {
        try {
            JSONObject obj = new JSONObject(response);
            if (obj.getString("resultNo").equals("1")) {
                Intent intent = new Intent(activity,
                        OrderDesActivity.class);
                // remitItemId is read when the reply arrives, not when the request was made, so it
                // must still hold the intended item at that point.
                intent.putExtra("itemid", activity.remitItemId);
                intent.putExtra("num", "1");
                intent.putExtra("paytype", "");
                activity.startActivity(intent);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
