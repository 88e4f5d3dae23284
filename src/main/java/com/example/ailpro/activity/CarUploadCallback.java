/*
 * Forwards an upload response to CarRelActivity's handler as message 1, with the raw text as obj;
 * the JSON is parsed there.
 */
package com.example.ailpro.activity;

import cn.cynonex.util.HttpCallback;

class CarUploadCallback implements HttpCallback {

    final CarRelActivity activity;

    CarUploadCallback(CarRelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String content) {
        activity.handler.obtainMessage(1, content).sendToTarget();
    }
}
