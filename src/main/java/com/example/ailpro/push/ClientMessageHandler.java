/*
 * Handles messages from bound clients. What 1 stores the client's replyTo Messenger so poll
 * results can be forwarded to it, and what 11 stops the polling loop.
 */
package com.example.ailpro.push;

import android.os.Build;
import android.os.Handler;
import android.os.Message;

class ClientMessageHandler extends Handler {
    final BindService service;

    ClientMessageHandler(BindService service) {
        this.service = service;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                service.clientMessenger = msg.replyTo;
                // KITKAT_WATCH is API 20, so the poll thread is started only on API 21 and later;
                // earlier versions rely on the alarm alone.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT_WATCH) {
                    service.startPollThread();
                }
                break;
            case 11:
                service.running = false;
                break;
        }
    }
}
