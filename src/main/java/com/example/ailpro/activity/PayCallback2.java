/*
 * Handles the create-payment response for PaymentManager. On resultNo "1" it logs payStr, stores
 * transactionID in preferences under transactionid, and hands the payment data to the
 * PaymentManager method chosen by the pay type. Other results toast resultInfo. The loading dialog
 * is dismissed before parsing, so it closes on every response, including malformed ones.
 */
package com.example.ailpro.activity;

import com.example.ailpro.util.PrefsUtil;
import com.example.ailpro.util.ToastUtil;
import com.example.ailpro.view.LoadingHelper;

import cn.cynonex.util.HttpCallback2;
import cn.cynonex.util.Logger;

import org.json.JSONObject;

class PayCallback2 implements HttpCallback2 {
	/**
	 * Pay-type code fixed at construction and compared as a string in the routing below.
	 */
	private final String payType;
    final PaymentManager controller;

    PayCallback2(final PaymentManager controller, final String payType) {
        this.controller = controller;
        this.payType = payType;
    }

    @Override
    public void onResponse(final String result) {
        LoadingHelper.dismiss();
        try {
            JSONObject jsonObject = new JSONObject(result);
            if (jsonObject.getString("resultNo").equals("1")) {
                Logger.log(BaseActivity.TEST_TAG, "payStr123："+"----"+jsonObject.getString("payStr"));
                // Stored before dispatch, so the id is saved even when the pay type matches no
                // branch.
                PrefsUtil.putString(controller.context, "transactionid",
                        jsonObject.getString("transactionID"));
                // Routing: "2" goes to send, "3" to sendRequest, and "6" to payWithPayeco, each
                // with payStr and transactionID. "5" records transactionID as pendingUrl and
                // passes it to loadAsync. Any other type stops after the id is saved.
                if (payType.equals("2")) {
                    controller.send(jsonObject.getString("payStr"), jsonObject.getString("transactionID"));
                } else if (payType.equals("3")) {
                    controller.sendRequest(jsonObject.getString("payStr"), jsonObject.getString("transactionID"));
                } else if (payType.equals("5")) {
                    controller.pendingUrl = jsonObject.getString("transactionID");
                    controller.loadAsync(jsonObject.getString("transactionID"));
                } else if (payType.equals("6")) {
                    controller.payWithPayeco(jsonObject.getString("payStr"), jsonObject.getString("transactionID"));
                }
            } else {
            	ToastUtil.showToastText(jsonObject.getString("resultInfo"));
            }
        } catch (final Exception e) {
            e.printStackTrace();
        }

    }

}
