/*
 * Receives the chosen report reason, splits off an optional remark and sends a ReportUser request
 * for the viewed user with request type 2. requestUrl and requestParams are stored on the activity
 * before sendRequest runs.
 */
package com.example.ailpro.activity;

import com.example.ailpro.callback.ConfirmCallback;

import cn.cynonex.util.Logger;

class ReportReasonListener implements ConfirmCallback {
    final Info_DetailsActivity activity;

    ReportReasonListener(Info_DetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm(String reason) {
        Logger.log(BaseActivity.TAG_BASE, "getval：----" + reason);
        String other = "";
        // value may be "reason#remark"
        if (reason.indexOf("#") > -1) {
            String[] temp = reason.split("#", -1);
            Logger.log(BaseActivity.TAG_BASE, "getval：----" + temp[0]);
            Logger.log(BaseActivity.TAG_BASE, "getval：----" + temp[1]);
            reason = temp[0];
            other = temp[1];
        }
        // Without a # the remark stays the empty string set above.
        activity.requestUrl = "http://api.app.example/index.php?c=User&a=ReportUser";
        activity.requestParams = "uid="
                + activity.userInfo.getUid() + "&reason=" + reason + "&remark=" + other;
        activity.sendRequest(activity.requestParams, 2);
    }
}
