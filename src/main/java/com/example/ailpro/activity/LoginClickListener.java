/*
 * Validates the login form, then sends a login request whose query carries the encrypted username
 * and password, location values from the application and the app's channel metadata. The reply
 * goes to LoginCallback.
 */
package com.example.ailpro.activity;

import android.view.View;

import cn.cynonex.util.Crypto;
import cn.cynonex.util.DeviceInfo;
import cn.cynonex.util.HttpTask;
import cn.cynonex.util.Logger;

import com.example.ailpro.log.MyApplication;
import com.example.ailpro.model.LocationEntity;
import com.example.ailpro.util.AppUtils;
import com.example.ailpro.util.ToastUtil;
import com.example.ailpro.view.LoadingHelper;

class LoginClickListener implements View.OnClickListener {
    final LoginActivity activity;

    LoginClickListener(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }

    @Override
    public void onClick(View view) {
        LocationEntity locationEntity = new LocationEntity();
        // The location comes from the shared MyApplication instance, so these values are whatever
        // was last stored there.
        locationEntity = ((MyApplication) this.activity.getApplication()).locationEntity;
        // The emptiness checks use the untrimmed text, so input of only spaces passes and is sent
        // as an encrypted empty string after trim().
        if (activity.dropEditText.getText().toString().equals("")) {
            ToastUtil.showToastText("请输入登录名");
        } else if (activity.accountEdit.getText().toString().equals("")) {
            ToastUtil.showToastText("请输入密码");
        } else {
            Crypto crypto = new Crypto("CHANGE_ME_16BYTE");
            Logger.log(BaseActivity.TAG_BASE, "edit_username：----" + activity.dropEditText.getText().toString());
            // The parameter builder is kept on the activity and recreated on each attempt, so
            // earlier parameters do not carry over.
            activity.urlHelper = new DeviceInfo(this.activity, false);
            activity.urlHelper.put("username", crypto.encrypt(activity.dropEditText.getText().toString().trim()));
            activity.urlHelper.put("password", crypto.encrypt(activity.accountEdit.getText().toString().trim()));
            activity.urlHelper.put("latitude", locationEntity.getLatitude());
            activity.urlHelper.put("longitude", locationEntity.getLongitude());
            activity.urlHelper.put("country", locationEntity.getConuntry());
            activity.urlHelper.put("area", locationEntity.getProvince());
            activity.urlHelper.put("locality", locationEntity.getCity());
            activity.urlHelper.put("channel", AppUtils.getMetaData(this.activity, "UMENG_CHANNEL"));
            activity.urlHelper.put("provider", "");
            activity.urlHelper.put("address", locationEntity.getAddress());
            // The dialog is shown before the request starts so that LoginCallback has one to
            // dismiss.
            LoadingHelper.showCancelable(this.activity, "正在登录...", true);
            new HttpTask(new LoginCallback(this), this.activity).execute("http://app.datingsite.example/index.php?c=Login&" + activity.urlHelper.toEncodedQueryString(0, "&"));
        }
    }
}
