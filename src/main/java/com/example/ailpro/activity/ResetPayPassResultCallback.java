/*
 * Network callback that forwards the raw reset-pay-password reply, untouched, to the activity's
 * handler as what 10. SetPayPassHandler parses the reply under that code.
 */
package com.example.ailpro.activity;

import cn.cynonex.util.HttpCallback2;

class ResetPayPassResultCallback implements HttpCallback2 {
    final SetPayPassHandler handler;

    ResetPayPassResultCallback(final SetPayPassHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onResult(String data) {
        this.handler.activity.handler.obtainMessage(10, data).sendToTarget();
    }
}
