/*
 * Handler for Requset_More_XqActivity that resets all six linkText views to the request_x_bg
 * background on every message, whatever msg.what is. Any message it receives clears the
 * request_xc_bg highlight that an Xq item listener applies before calling scheduleMessage.
 */
package com.example.ailpro.activity;

import android.os.Handler;
import android.os.Message;

import com.example.ailpro.R;

class XqHandler extends Handler {
    final Requset_More_XqActivity activity;

    XqHandler(final Requset_More_XqActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        this.activity.linkText1.setBackgroundResource(R.drawable.request_x_bg);
        this.activity.linkText2.setBackgroundResource(R.drawable.request_x_bg);
        this.activity.linkText3.setBackgroundResource(R.drawable.request_x_bg);
        this.activity.linkText4.setBackgroundResource(R.drawable.request_x_bg);
        this.activity.linkText5.setBackgroundResource(R.drawable.request_x_bg);
        this.activity.linkText6.setBackgroundResource(R.drawable.request_x_bg);
    }
}
