/*
 * Forwards a raw comment-list reply as message 0 to DtContentActivity's handler, where
 * DtContentHandler parses and shows it.
 */
package com.example.ailpro.activity;

import cn.cynonex.util.HttpCallback2;

class MessageCallback implements HttpCallback2 {
    final DtContentActivity activity;

    MessageCallback(DtContentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(String response) {
        activity.handler.obtainMessage(0, response).sendToTarget();
    }
}
