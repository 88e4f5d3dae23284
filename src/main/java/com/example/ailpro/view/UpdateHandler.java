/*
 * Handles the raw update response, delivered as message 1, on this handler's thread. It parses the
 * nested updateInfo JSON and compares its version with the installed one. It then stores "1" or
 * "0" under the "version" preference. A newer version brings up a NoticeDialog with no cancel;
 * otherwise, for a manual check, a toast says the app is current.
 */
package com.example.ailpro.view;

import android.os.Handler;
import android.os.Message;

import com.example.ailpro.activity.BaseActivity;
import com.example.ailpro.util.AppUtils;
import com.example.ailpro.util.PrefsUtil;
import com.example.ailpro.util.ToastUtil;

import org.json.JSONObject;

import cn.cynonex.util.Logger;

class UpdateHandler extends Handler {
    final AppUpdater updater;

    UpdateHandler(AppUpdater appUpdater) {
        updater = appUpdater;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                try {
                    Logger.log(BaseActivity.TAG_BASE, "mHandler：----" + msg.obj.toString());
                    JSONObject responseObject = new JSONObject(msg.obj.toString());
                    // updateInfo arrives as a JSON string inside the response, so it is parsed a
                    // second time.
                    JSONObject updateInfo = new JSONObject(responseObject.getString("updateInfo"));
                    double netVersion = Double.parseDouble(updateInfo.getString("version"));
                    Logger.log(BaseActivity.TAG_BASE, "net-version：----" + netVersion);
                    Logger.log(BaseActivity.TAG_BASE, "app-version：----" + AppUtils.getAppVersion(AppUpdater.context));
                    // Numeric comparison; e.g. server "2.1" against an installed 2.0 shows the
                    // dialog, while an equal version does not.
                    if (netVersion > AppUtils.getAppVersion(AppUpdater.context)) {
                        PrefsUtil.putString(AppUpdater.context, "version", "1");
                        // Level 1 hides the cancel button, so the buttons can only lead to opening
                        // the download URL.
                        new NoticeDialog(AppUpdater.context, updateInfo.getString("notice"),
                                new UpdateConfirmCallback(this, updateInfo), 1);
                    } else {
                        PrefsUtil.putString(AppUpdater.context, "version", "0");
                        // Only a caller that passed a positive mode to checkUpdate gets the
                        // up-to-date toast.
                        if (updater.checkMode > 0) {
                            ToastUtil.showToastText("已经是最新版本！");
                        }
                    }
                } catch (Exception e) {
                    // A parse error or a missing key only prints the stack trace; no preference is
                    // written, and no dialog or toast is shown.
                    e.printStackTrace();
                }
                break;
            default:
                break;
        }
    }
}
