/*
 * Main-thread handler for PayPassActivity. Only what-5 messages are acted on: obj is logged and
 * its string form is passed to replaceEmojiTags. Every other code is ignored.
 */
package com.example.ailpro.activity;

import android.os.Handler;
import android.os.Message;

import cn.cynonex.util.Logger;

class PayPassHandler extends Handler {

    PayPassHandler(PayPassActivity activity) {
        this.activity = activity;
    }

    PayPassActivity activity;

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 5:
                Logger.log(BaseActivity.TAG_BASE, "handle：----" + msg.obj);
                activity.replaceEmojiTags(msg.obj.toString());
                break;
            default:
                break;
        }

    }
}
