/*
 * Handles the server reply to the login request sent by LoginClickListener. On success it stores
 * the user, requests the service phone, saves the raw reply under the user id, shows a success
 * dialog and posts a delayed task; on failure it only shows a toast.
 */
package com.example.ailpro.activity;

import cn.cynonex.util.HttpCallback2;

import com.example.ailpro.model.UserInfo;
import com.example.ailpro.sweetalert.SweetAlertDialog;
import com.example.ailpro.util.ToastUtil;
import com.example.ailpro.view.LoadingHelper;

class LoginCallback implements HttpCallback2 {
    final LoginClickListener listener;

    LoginCallback(LoginClickListener loginClickListener) {
        this.listener = loginClickListener;
    }

    @Override
    public void onResponse(String str) {
        // The loading dialog opened before the request is closed first, whatever the outcome.
        LoadingHelper.dismiss();
        if (BaseActivity.isResultSuccess(str)) {
            UserInfo instance = UserInfo.getInstance(str);
            instance.saveUserInfo(this.listener.activity);
            BaseActivity.requestServicePhone(this.listener.activity);
            LoginActivity.saveUser(instance.getUid(), str, this.listener.activity);
            try {
                // When the activity is already finishing, neither the dialog nor the delayed task
                // is started.
                if (!this.listener.activity.isFinishing()) {
                    new SweetAlertDialog(this.listener.activity, 2).setTitleText("登录").setConfirmClickListener(new LoginDialogListener(this)).setContentText("登录成功!").show();
                    BaseActivity.postDelayedTask(this.listener.activity.handler, 1000);
                    return;
                }
                return;
            } catch (Exception e) {
                return;
            }
        }
        ToastUtil.showToastText("登录失败！");
    }
}
