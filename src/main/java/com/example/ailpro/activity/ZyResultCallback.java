/*
 * Network callback that posts the raw reply to Requset_More_ZyActivity's uiHandler as what 0.
 * ZyInfoHandler uses that code to fill answerText, the title and the avatar.
 */
package com.example.ailpro.activity;

import cn.cynonex.util.HttpCallback2;

class ZyResultCallback implements HttpCallback2 {
    final Requset_More_ZyActivity activity;

    ZyResultCallback(final Requset_More_ZyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(String data) {
        this.activity.uiHandler.obtainMessage(0, data).sendToTarget();
    }
}
