/*
 * Handles a reply for ChoosePayStyleWyActivity: on resultNo "1" it opens OrderDesActivity for the
 * order id given at construction, with quantity "1" and an empty pay type.
 */
package com.example.ailpro.activity;

import android.content.Intent;

import cn.cynonex.util.HttpCallback2;

import org.json.JSONException;
import org.json.JSONObject;

class OrderCallback implements HttpCallback2 {
    /**
     * The item id travels with the callback, so the reply only decides whether to navigate.
     */
    private final String orderId;
    final ChoosePayStyleWyActivity activity;

    OrderCallback(ChoosePayStyleWyActivity activity, String orderId) {
        this.activity = activity;
        this.orderId = orderId;
    }

    @Override
    public void onResult(String response) {
        try {
            JSONObject obj = new JSONObject(response);
            if (obj.getString("resultNo").equals("1")) {
                Intent i = new Intent(activity,
                        OrderDesActivity.class);
                i.putExtra("itemid", orderId);
                i.putExtra("num", "1");
                i.putExtra("paytype", "");
                activity.startActivity(i);
            }
        } catch (JSONException e) {
            // Invalid JSON or a missing resultNo is only printed, and nothing opens.
            e.printStackTrace();
        }
    }

}
