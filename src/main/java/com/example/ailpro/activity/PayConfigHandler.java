/*
 * Main-thread handler for PayConfigActivity. A what-1 message carries a number in obj, which is
 * parsed with Integer.parseInt and mapped through ProfileOptions.getCarrier; the result is only
 * logged.
 */
package com.example.ailpro.activity;

import android.os.Handler;
import android.os.Message;

import com.example.ailpro.util.ProfileOptions;

import cn.cynonex.util.Logger;

class PayConfigHandler extends Handler {

    PayConfigHandler(PayConfigActivity activity) {
        this.activity = activity;
    }

    PayConfigActivity activity;

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                String carkId = ProfileOptions.getCarrier(Integer.parseInt(msg.obj.toString()));
                Logger.log(BaseActivity.TEST_TAG, "cark-------" + carkId);
            default:
                break;
        }
    }
}
