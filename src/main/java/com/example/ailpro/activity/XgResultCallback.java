/*
 * Network callback that posts the raw server reply to Requset_More_XgActivity's uiHandler as what
 * 1. Parsing happens in that handler, not in this callback.
 */
package com.example.ailpro.activity;

import cn.cynonex.util.HttpCallback2;

class XgResultCallback implements HttpCallback2 {
    final Requset_More_XgActivity activity;

    XgResultCallback(final Requset_More_XgActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(String data) {
        this.activity.uiHandler.obtainMessage(1, data).sendToTarget();
    }
}
