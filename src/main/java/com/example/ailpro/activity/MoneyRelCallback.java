/*
 * Posts the raw HTTP reply to MoneyRelActivity's handler as message 1, moving its processing onto
 * that handler's thread.
 */
package com.example.ailpro.activity;

import cn.cynonex.util.HttpCallback;

class MoneyRelCallback implements HttpCallback {
    final MoneyRelActivity activity;

    MoneyRelCallback(MoneyRelActivity moneyRelActivity) {
        this.activity = moneyRelActivity;
    }

    @Override
    public void onResponse(String str) {
        this.activity.handler.obtainMessage(1, str).sendToTarget();
    }
}
