/*
 * OK-button listener for WyChromeClient's confirm dialog; it logs, then confirms the stored
 * JsResult, so the page's confirm call returns true.
 */
package com.example.ailpro.activity;

import android.content.DialogInterface;
import android.webkit.JsResult;

import cn.cynonex.util.Logger;

class ConfirmClickListener implements DialogInterface.OnClickListener {
    private final JsResult result;
    final WyChromeClient owner;

    ConfirmClickListener(WyChromeClient owner, JsResult result) {
        this.owner = owner;
        this.result = result;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Logger.log(BaseActivity.LOG_TAG, "message---");
        result.confirm();
    }
}
