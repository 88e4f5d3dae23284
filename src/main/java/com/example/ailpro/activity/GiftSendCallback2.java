/*
 * Handles the SendGift reply. When resultNo is "1", the returned JSON is written into the
 * activity's currentUser and saved, and the item count is logged. resultInfo is toasted whenever
 * the reply parses.
 */
package com.example.ailpro.activity;

import org.json.JSONException;
import org.json.JSONObject;

import cn.cynonex.util.HttpCallback2;
import cn.cynonex.util.Logger;
import com.example.ailpro.util.ToastUtil;

class GiftSendCallback2 implements HttpCallback2 {
    final GiftMessageHandler handler;

    GiftSendCallback2(GiftMessageHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onResponse(String result) {
        try {
            JSONObject jsObj = new JSONObject(result);
            String resultNo = jsObj.getString("resultNo");
            if (resultNo.equals("1")) {
                // Reached through the handler's activity field, since this callback is built by
                // GiftMessageHandler.
                handler.activity.currentUser.setUserInfo(result);
                handler.activity.currentUser.saveUserInfo(handler.activity);
                Logger.log(BaseActivity.TEST_TAG,
                        "更新后：----" + handler.activity.userInfo.getItemNum());
            }
            ToastUtil.showToastText(jsObj.getString("resultInfo"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
