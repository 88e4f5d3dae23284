/*
 * Handles the Payment&a=pay reply started by GiftMessageHandler message 70. On success it stores
 * the returned user data in currentUser, logging the item count before and after. It then posts
 * message 40 so the paid gift is sent. On failure nothing is toasted and no message is posted.
 */
package com.example.ailpro.activity;

import org.json.JSONException;
import org.json.JSONObject;

import cn.cynonex.util.HttpCallback2;
import cn.cynonex.util.Logger;

class PayCallback implements HttpCallback2 {
    final GiftMessageHandler handler;

    PayCallback(GiftMessageHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onResponse(String result) {
        try {
            JSONObject jsObj = new JSONObject(result);
            String resultNo = jsObj.getString("resultNo");
            if (resultNo.equals("1")) {
                // Runs before setUserInfo so the log shows the old count.
                Logger.log(BaseActivity.TEST_TAG, "更新前：----" + handler.activity.currentUser.getItemNum());
                handler.activity.currentUser.setUserInfo(result);
                handler.activity.currentUser.saveUserInfo(handler.activity);
                Logger.log(BaseActivity.TEST_TAG, "更新后：----" + handler.activity.currentUser.getItemNum());
                // payment done, now send the gift
                handler.activity.mHandler.sendEmptyMessage(40);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
