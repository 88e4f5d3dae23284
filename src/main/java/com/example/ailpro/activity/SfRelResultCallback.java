/*
 * Network callback that posts the raw identity-verification reply to SfRelActivity's handler as
 * what 1. SfRelHandler parses the reply under that code.
 */
package com.example.ailpro.activity;

import cn.cynonex.util.HttpCallback;

class SfRelResultCallback implements HttpCallback {
    final SfRelActivity activity;

    SfRelResultCallback(SfRelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(String data) {
        this.activity.handler.obtainMessage(1, data).sendToTarget();
    }
}
