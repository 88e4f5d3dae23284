/*
 * Handles the reply to the profile upload from UpdateInfoTask. It closes the loading dialog and
 * posts resultInfo to IntroductionActivity's uiHandler, as message 13 on success or 14 otherwise.
 */
package com.example.ailpro.activity;

import cn.cynonex.util.HttpCallback;

import com.example.ailpro.view.LoadingHelper;

import org.json.JSONObject;

class UpdateInfoCallback implements HttpCallback {
    final UpdateInfoTask task;

    UpdateInfoCallback(UpdateInfoTask updateInfoTask) {
        this.task = updateInfoTask;
    }

    @Override
    public void onResponse(String str) {
        LoadingHelper.dismiss();
        try {
            JSONObject jSONObject = new JSONObject(str);
            String string = jSONObject.getString("resultNo");
            if (string.equals("1")) {
                // On success the message is posted first. Then userInfo is refreshed from the
                // reply and saved, and the monolog file is downloaded.
                this.task.activity.uiHandler.obtainMessage(13, jSONObject.getString("resultInfo").toString()).sendToTarget();
                this.task.activity.userInfo.setUserInfo(str);
                this.task.activity.userInfo.saveUserInfo(this.task.activity.context);
                this.task.activity.downloadMonologFile();
                return;
            }
            this.task.activity.uiHandler.obtainMessage(14, jSONObject.getString("resultInfo").toString()).sendToTarget();
        } catch (Exception e) {
        }
    }
}
