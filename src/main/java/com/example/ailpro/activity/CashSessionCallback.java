/*
 * Runs once the user answers the withdrawal confirmation: on result "1" it sends the cash request,
 * with the user's session and the activity's signed parameters appended to the URL, and routes the
 * reply to CashResultCallback.
 */
package com.example.ailpro.activity;

import cn.cynonex.util.HttpTask;
import com.example.ailpro.callback.ConfirmCallback;
import com.example.ailpro.model.UserInfo;

class CashSessionCallback implements ConfirmCallback {
    final GetCashActivity activity;

    CashSessionCallback(GetCashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm(String result) {
        try {
            // Any other result sends nothing.
            if (result.equals("1")) {
                HttpTask task = new HttpTask(
                        new CashResultCallback(this), activity);
                task.request("https://www.service.example/index.php?c=Payment&a=Cash"
                        + UserInfo.getInstance(activity).getSession() + activity.signedParams);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
