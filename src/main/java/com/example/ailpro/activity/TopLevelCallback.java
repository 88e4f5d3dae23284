/*
 * Posts the raw HTTP reply to JzLiActivity's handler as message 1, so the ranking is parsed on
 * that handler's thread.
 */
package com.example.ailpro.activity;

import cn.cynonex.util.HttpCallback2;

class TopLevelCallback implements HttpCallback2 {
    final JzLiActivity activity;

    TopLevelCallback(JzLiActivity jzLiActivity) {
        this.activity = jzLiActivity;
    }

    @Override
    public void onResponse(String str) {
        this.activity.handler.obtainMessage(1, str).sendToTarget();
    }
}
