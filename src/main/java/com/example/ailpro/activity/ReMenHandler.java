/*
 * Main-thread handler for ReMenActivity that unpacks comma-separated obj strings. what 99 passes
 * four fields to openPayConfig, and what 103 passes two to openPayStyle. For example, "a,b,c,d"
 * with what 99 calls openPayConfig(a, b, c, d). Fewer fields throw ArrayIndexOutOfBoundsException.
 */
package com.example.ailpro.activity;

import android.os.Handler;
import android.os.Message;

class ReMenHandler extends Handler {

    ReMenActivity activity;

    ReMenHandler(ReMenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 99: {
                String[] strings99 = msg.obj.toString().split(",");
                activity.openPayConfig(strings99[0], strings99[1],strings99[2],strings99[3]);
                break;
            }
            case 103: {
                String[] strings103 = msg.obj.toString().split(",");
                activity.openPayStyle(strings103[0], strings103[1]);
                break;
            }
            default:
                break;
        }
    }
}
