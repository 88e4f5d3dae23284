/*
 * Interprets a payment-result reply and drives retries through the shared
 * PaymentManager.retryCount. resultNo "0" is either a still-syncing reply, which retries, or a
 * final result, which is reported. resultNo "1" means the payment succeeded: the returned user
 * data is saved and the app navigates by pay type. Other resultNo values do nothing.
 */
package com.example.ailpro.activity;

import com.example.ailpro.model.UserInfo;
import com.example.ailpro.util.ToastUtil;
import com.example.ailpro.view.LoadingHelper;

import cn.cynonex.util.HttpCallback2;

import org.json.JSONException;
import org.json.JSONObject;

class PayResultQueryCallback implements HttpCallback2 {
    final PayResultQuery query;

    PayResultQueryCallback(PayResultQuery query) {
        this.query = query;
    }

    @Override
    public void onResponse(String result) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            if (jsonObject.getString("resultNo").equals("0")) {
                // A sync-pending reply increments retryCount and restarts refreshing while the
                // count stays below 6. For example, 5 becomes 6, so loading closes and a busy
                // toast shows instead.
                if (jsonObject.getString("resultInfo").indexOf("等待数据同步中") > -1) {
                    // Server is still syncing: retry a limited number of times
                    this.query.controller.retryCount++;
                    if (this.query.controller.retryCount < 6) {
                        this.query.controller.startRefresh();
                    } else {
                        LoadingHelper.dismiss();
                        ToastUtil.showToastText("网络繁忙，请稍候再试！");
                    }
                } else {
                    // Any other "0" message is final and is forwarded with payStr and
                    // transactionID to reportPayResult.
                    LoadingHelper.dismiss();
                    BaseActivity.reportPayResult(this.query.controller.context, jsonObject.getString("payStr"),
                            jsonObject.getString("transactionID"));
                }
            } else if (jsonObject.getString("resultNo").equals("1")) {
                // 100 is far past the limit of 6, which ends PayResultPoller's retryCount < 6
                // loop.
                this.query.controller.retryCount = 100;
                try {
                    LoadingHelper.dismiss();
                    ToastUtil.showToastText(jsonObject.getString("resultInfo"));
                    UserInfo userInfo = UserInfo.getInstance(this.query.controller.context);
                    userInfo.setUserInfo(result);
                    userInfo.saveUserInfo(this.query.controller.context);
                    PayNavigator.navigateByPayType(this.query.controller.context);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } catch (JSONException e2) {
            e2.printStackTrace();
        }

    }
}
