/*
 * Forwards each non-blank HTTP response body to the service's responseHandler as message 11; blank
 * results are dropped.
 */
package com.example.ailpro.push;

import cn.cynonex.util.HttpCallback2;

import com.example.ailpro.util.AppUtils;

class PushResultCallback implements HttpCallback2 {
    final BindService service;

    PushResultCallback(BindService service) {
        this.service = service;
    }

    @Override
    public void onResult(String result) {
        if (!AppUtils.isBlank(result)) {
            service.responseHandler.obtainMessage(11, result).sendToTarget();
        }
    }
}
