/*
 * Forwards the raw update-check response to the updater's handler as message 1, so it is handled
 * on that handler's thread.
 */
package com.example.ailpro.view;

import cn.cynonex.util.HttpCallback2;

class UpdateResponseCallback implements HttpCallback2 {
    final AppUpdater updater;

    UpdateResponseCallback(AppUpdater appUpdater) {
        updater = appUpdater;
    }

    @Override
    public void onResponse(String response) {
        updater.handler.obtainMessage(1, response).sendToTarget();
    }
}
