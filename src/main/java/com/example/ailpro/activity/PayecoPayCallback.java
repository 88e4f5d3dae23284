/*
 * Receives the Payeco plugin's payment callback for one transaction. It logs the raw result with
 * the error code and message, and toasts a failure when the result is blank. Otherwise it extracts
 * respCode from the result JSON and reports it with the stored transaction id through
 * BaseActivity.reportPayResult.
 */
package com.example.ailpro.activity;

import android.annotation.SuppressLint;

import com.example.ailpro.util.AppUtils;
import com.example.ailpro.util.ToastUtil;

import cn.cynonex.util.Logger;

import com.payeco.android.plugin.PayecoPluginPayCallBack;

import org.json.JSONException;
import org.json.JSONObject;

class PayecoPayCallback implements PayecoPluginPayCallBack {
    private final String transactionId;
    final PaymentManager controller;

    PayecoPayCallback(PaymentManager controller, String transactionId) {
        this.controller = controller;
        this.transactionId = transactionId;
    }

    @SuppressLint("ShowToast")
    @Override
    public void callBack(String result, String errCode, String errMsg) {
        Logger.log(BaseActivity.TEST_TAG, "errMsg:---" + result + "--"
                + String.format("发生异常，错误码：%s，错误描述：%s", errCode, errMsg));
        try {
            if (AppUtils.isBlank(result)) {
                ToastUtil.showToastText("支付失败！");
                return;
            }
            JSONObject jsonObject = new JSONObject(result);
            // result is reused to hold respCode, so the raw JSON is gone after this line. A
            // missing respCode throws, and nothing is reported.
            result = jsonObject.getString("respCode");
            // 支付结果通知
            BaseActivity.reportPayResult(controller.context, result, transactionId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
