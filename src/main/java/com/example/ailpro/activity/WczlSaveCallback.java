/*
 * Handles the save of basic info in Info_WczlActivity. On success the reply is loaded through
 * UserInfo.getInstance and saved, and initBasicInfo redraws the basic fields. Unless submitted is
 * set, the personal tab then opens. The server message is toasted only when submitted is false.
 */
package com.example.ailpro.activity;

import com.example.ailpro.model.UserInfo;
import com.example.ailpro.util.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

import cn.cynonex.util.HttpCallback2;

class WczlSaveCallback implements HttpCallback2 {
    final Info_WczlActivity activity;

    WczlSaveCallback(Info_WczlActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String result) {
        try {
            JSONObject jsObj = new JSONObject(result);
            String resultNo = jsObj.getString("resultNo");
            if (resultNo.equals("1")) {
                UserInfo.getInstance(result);
                activity.userInfo.saveUserInfo(activity);
                UserInfo.getInstance(activity);
                activity.initBasicInfo();
                if (!activity.submitted) {
                    activity.showPersonalTab();
                }
            }
            if (!activity.submitted) {
                ToastUtil.showToastText(jsObj.getString("resultInfo"));
                activity.submitted = false;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
