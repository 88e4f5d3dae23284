/*
 * Handles the server reply to a red packet claim. On resultNo "1" it stores and saves the reply as
 * user info; it then shows a toast with resultInfo, closes the dialog and sends message 100 to the
 * dialog's handler.
 */
package com.example.ailpro.view;

import org.json.JSONException;
import org.json.JSONObject;

import cn.cynonex.util.HttpCallback2;
import com.example.ailpro.util.ToastUtil;

/**
 * 领取红包请求返回时调用
 */
class RedPacketResponseCallback implements HttpCallback2 {
    final RedPacketDialog owner;

    RedPacketResponseCallback(RedPacketDialog redPacketDialog) {
        owner = redPacketDialog;
    }

    @Override
    public void onResponse(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            if (jsonObject.getString("resultNo").equals("1")) {
                owner.userInfo.setUserInfo(response);
                owner.userInfo.saveUserInfo(owner.context);
            }
            ToastUtil.showToastText(jsonObject.getString("resultInfo"));
            owner.dialog.dismiss();
            owner.callbackHandler.sendEmptyMessage(100);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
