/*
 * Handles the order-detail response for PaymentManager. On resultNo "1" it opens OrderDesActivity
 * with the order data captured at construction. Any other result shows resultInfo as a toast, and
 * parse errors are only printed.
 */
package com.example.ailpro.activity;

import android.content.Intent;

import com.example.ailpro.util.ToastUtil;
import com.example.ailpro.view.LoadingHelper;

import cn.cynonex.util.HttpCallback2;

import org.json.JSONObject;

class OrderDetailCallback implements HttpCallback2 {
	/**
	 * Item id, quantity and pay type are copied into the intent as itemid, num and paytype.
	 */
	private final String itemId;
	private final int num;
	private final String payType;
    final PaymentManager controller;

    OrderDetailCallback(final PaymentManager controller, final String itemId, final int num, final String payType) {
        this.controller = controller;
        this.itemId = itemId;
        this.num = num;
        this.payType = payType;
    }

    @Override
    public void onResponse(final String result) {
        try {
            // Runs first, so the loading dialog closes even when the JSON below fails to parse.
            LoadingHelper.dismiss();
            JSONObject jsonObject = new JSONObject(result);
            if (jsonObject.getString("resultNo").equals("1")) {
                Intent intent = new Intent(controller.context, OrderDesActivity.class);
                intent.putExtra("itemid", itemId);
                intent.putExtra("num", num);
                intent.putExtra("paytype", payType);
                controller.context.startActivity(intent);
            } else {
            	ToastUtil.showToastText(jsonObject.getString("resultInfo"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
