/*
 * Handles the place-order response for PaymentManager and closes loading before parsing. On
 * resultNo "1" it saves transactionID, then either starts a Payeco payment or opens
 * OrderDesActivity with the order details. Other results toast resultInfo. Any exception,
 * including a missing JSON key, is printed and otherwise ignored.
 */
package com.example.ailpro.activity;

import android.content.Intent;

import com.example.ailpro.util.PrefsUtil;
import com.example.ailpro.util.ToastUtil;
import com.example.ailpro.view.LoadingHelper;

import cn.cynonex.util.HttpCallback2;
import cn.cynonex.util.Logger;

import org.json.JSONObject;

class PayOrderCallback implements HttpCallback2 {
	private final String payType;
	private final String itemId;
	private final int num;
    final PaymentManager controller;

    PayOrderCallback(final PaymentManager controller, final String payType, final String itemId, final int num) {
        this.controller = controller;
        this.payType = payType;
        this.itemId = itemId;
        this.num = num;
    }

    @Override
    public void onResponse(final String result) {
        LoadingHelper.dismiss();
        try {
            JSONObject jsonObject = new JSONObject(result);
            if (jsonObject.getString("resultNo").equals("1")) {
                Logger.log(BaseActivity.TEST_TAG, "payStr123："+"----"+jsonObject.getString("payStr"));
                // Saved before the branch, so both paths leave the latest transaction id in
                // preferences.
                PrefsUtil.putString(controller.context, "transactionid",
                        jsonObject.getString("transactionID"));
                // Pay type "8" goes straight to payWithPayeco with payStr and transactionID. Every
                // other type opens OrderDesActivity with itemid, num and paytype, the same extras
                // OrderDetailCallback uses.
                if (payType.equals("8")) {
                    controller.payWithPayeco(jsonObject.getString("payStr"), jsonObject.getString("transactionID"));
                } else  {
                    Intent intent = new Intent(controller.context, OrderDesActivity.class);
                	intent.putExtra("itemid", itemId);
                	intent.putExtra("num", num);
                	intent.putExtra("paytype", payType);
                	controller.context.startActivity(intent);
                }
            } else {
            	ToastUtil.showToastText(jsonObject.getString("resultInfo"));
            }
        } catch (final Exception e) {
            e.printStackTrace();
        }

    }

}
