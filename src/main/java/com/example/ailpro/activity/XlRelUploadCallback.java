/*
 * Posts an upload response to XlRelActivity's handler as message 1, with the raw text as obj,
 * where it is parsed and shown.
 */
package com.example.ailpro.activity;

import cn.cynonex.util.HttpCallback;

class XlRelUploadCallback implements HttpCallback {

    final XlRelActivity activity;

    XlRelUploadCallback(XlRelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String content) {
        activity.handler.obtainMessage(1, content).sendToTarget();
    }
}
