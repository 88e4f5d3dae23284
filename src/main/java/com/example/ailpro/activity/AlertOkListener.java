/*
 * OK-button listener for the alert dialog that WyChromeClient shows for page alerts; it logs, then
 * confirms the stored JsResult so the page's alert call returns.
 */
package com.example.ailpro.activity;

import android.content.DialogInterface;
import android.webkit.JsResult;

import cn.cynonex.util.Logger;

class AlertOkListener implements DialogInterface.OnClickListener {
    private final JsResult result;
    final WyChromeClient owner;

    AlertOkListener(WyChromeClient owner, JsResult result) {
        this.owner = owner;
        this.result = result;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Logger.log(BaseActivity.LOG_TAG, "confirm---");
        result.confirm();
    }
}
