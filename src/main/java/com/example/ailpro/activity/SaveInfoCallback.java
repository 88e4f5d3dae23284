/*
 * Handles the reply to saving IntroductionActivity's profile. It closes the loading dialog, and
 * when resultNo is "1" it loads the reply into userInfo, saves it and confirms by toast.
 */
package com.example.ailpro.activity;

import cn.cynonex.util.HttpCallback2;

import com.example.ailpro.util.ToastUtil;
import com.example.ailpro.view.LoadingHelper;

import org.json.JSONException;
import org.json.JSONObject;

class SaveInfoCallback implements HttpCallback2 {
    final IntroductionActivity activity;

    SaveInfoCallback(IntroductionActivity introductionActivity) {
        this.activity = introductionActivity;
    }

    @Override
    public void onResponse(String str) {
        LoadingHelper.dismiss();
        try {
            // Any other resultNo shows nothing, and malformed JSON is only printed, so the user
            // sees no failure message.
            if (new JSONObject(str).getString("resultNo").equals("1")) {
                this.activity.userInfo.setUserInfo(str);
                this.activity.userInfo.saveUserInfo(this.activity.context);
                ToastUtil.showToastText("保存成功");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
