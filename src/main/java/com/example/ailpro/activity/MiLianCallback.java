/*
 * Forwards the raw HTTP reply to MiLianActivity's handler as message 0, so it is processed on that
 * handler's thread.
 */
package com.example.ailpro.activity;

import cn.cynonex.util.HttpCallback2;

class MiLianCallback implements HttpCallback2 {
    final MiLianActivity activity;

    MiLianCallback(MiLianActivity miLianActivity) {
        this.activity = miLianActivity;
    }

    @Override
    public void onResponse(String str) {
        this.activity.handler.obtainMessage(0, str).sendToTarget();
    }
}
