package com.example.ailpro.view;

import android.os.Handler;
import android.os.Message;

/**
 * Runs on the thread whose Looper created LoadingHelper.handler; message 0 closes the loading
 * dialog.
 */
class DismissHandler extends Handler{
    @Override
    public void handleMessage(Message msg) {
        if(msg.what == 0)   LoadingHelper.dismiss();
    }
}
