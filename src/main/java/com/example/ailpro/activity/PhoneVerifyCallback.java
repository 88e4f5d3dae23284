/*
 * Handles the phone verification response. It picks a success or error SweetAlertDialog by
 * resultNo, saves the returned user data on success, and shows resultInfo in the dialog. It then
 * calls postDelayedTask with the activity's handler and 1000.
 */
package com.example.ailpro.activity;

import com.example.ailpro.model.UserInfo;
import com.example.ailpro.sweetalert.SweetAlertDialog;

import cn.cynonex.util.HttpCallback2;

import org.json.JSONObject;

class PhoneVerifyCallback implements HttpCallback2 {

    PhoneRelActivity activity;

    PhoneVerifyCallback(PhoneRelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String result) {
        try {
            JSONObject jObj = new JSONObject(result);
            int type = SweetAlertDialog.ERROR_TYPE;
            if (jObj.getString("resultNo").equals("1")) {
                type = SweetAlertDialog.SUCCESS_TYPE;
                // Only the resultNo "1" path saves user info; the dialog and the delayed task run
                // either way.
                UserInfo.getInstance(result).saveUserInfo(this.activity);
            }
            new SweetAlertDialog(this.activity, type).setTitleText("手机验证").setConfirmClickListener(new PhoneVerifyDialogCallback(this))
                    .setContentText(jObj.getString("resultInfo")).show();
            BaseActivity.postDelayedTask(activity.handler, 1000);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
