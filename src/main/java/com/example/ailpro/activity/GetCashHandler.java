/*
 * Applies messages to GetCashActivity: message 0 finishes the screen, message 5 shows its text in
 * the bank view, and message 3 fills the draft bank fields and the area label from one
 * dash-separated string.
 */
package com.example.ailpro.activity;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;

import cn.cynonex.util.Logger;

@SuppressLint("HandlerLeak")
class GetCashHandler extends Handler {
    final GetCashActivity activity;

    GetCashHandler(GetCashActivity activity) {
         this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                activity.finish();
                break;
            case 5:
                activity.bankView.setText(msg.obj.toString());
                break;
            case 3:
                String val = msg.obj.toString();
                Logger.log(BaseActivity.LOG_TAG, "--val--" + val);
                // Message 3 needs at least six dash-separated fields: for "a-b-c-d-e-f" the bank
                // name is b, the account number d and the account name f, and the area label shows
                // a-c.
                activity.draftBankName = val.split("-")[1];
                activity.draftAccountNo = val.split("-")[3];
                activity.draftAccountName = val.split("-")[5];
                activity.areaView.setText(val.split("-")[0] + "-" + val.split("-")[2]);
                activity.areaView.setTextColor(Color.parseColor("#000000"));

                break;
            default:
                break;
        }
    }
}
