/*
 * Cancel-button listener for WyChromeClient's confirm dialog; it logs, then cancels the stored
 * JsResult, which makes the page's confirm call return false.
 */
package com.example.ailpro.activity;

import android.content.DialogInterface;
import android.webkit.JsResult;

import cn.cynonex.util.Logger;

class CancelClickListener implements DialogInterface.OnClickListener {
    private final JsResult result;
    final WyChromeClient owner;

    CancelClickListener(WyChromeClient owner, JsResult result) {
        this.owner = owner;
        this.result = result;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Logger.log(BaseActivity.LOG_TAG, "cancel---");
        result.cancel();
    }
}
