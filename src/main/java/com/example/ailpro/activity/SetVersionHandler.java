/*
 * Handler for SetActivity that checks for an app update. On what 1 it parses msg.obj, reads the
 * nested updateInfo object and compares its version with the installed app version from AppUtils.
 * It shows a NoticeDialog with the notice text and a VersionUpdateConfirmCallback that holds
 * updateInfo. Other message codes are ignored.
 */
package com.example.ailpro.activity;

import android.os.Handler;
import android.os.Message;

import cn.cynonex.util.Logger;

import com.example.ailpro.util.AppUtils;
import com.example.ailpro.view.NoticeDialog;

import org.json.JSONObject;

class SetVersionHandler extends Handler {

    final SetActivity activity;

    SetVersionHandler(final SetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                JSONObject updateInfo;
                try {
                    Logger.log(BaseActivity.TAG_BASE, "mHandler：----" + msg.obj.toString());

                    JSONObject obj = new JSONObject(msg.obj.toString());
                    // updateInfo is stored as a JSON string inside the outer object, so it needs a
                    // second parse.
                    updateInfo = new JSONObject(obj.getString("updateInfo"));
                    // The version is compared as a double, so "1.10" reads as 1.1 and ranks below
                    // "1.9". A non-numeric version throws and is caught below.
                    double version = Double.parseDouble(updateInfo.getString("version"));
                    Logger.log(BaseActivity.TAG_BASE, "net-version：----" + version);
                    Logger.log(BaseActivity.TAG_BASE, "app-version：----" + AppUtils.getAppVersion(this.activity));
                    // Offer the update only when the server version is newer than the installed one
                    if (version > AppUtils.getAppVersion(this.activity)) {
                        new NoticeDialog(this.activity, updateInfo.getString("notice"), new VersionUpdateConfirmCallback(this, updateInfo));
                    }
                } catch (Exception e) {
                    // Any failure in parsing or building the dialog is only printed, and no update
                    // prompt appears.
                    e.printStackTrace();
                }
                break;
        }
    }
}
