/*
 * Replaces the WebView's built-in JavaScript alert and confirm dialogs with native dialogs on
 * ChoosePayStyleWyActivity. Each dialog gets listeners that hold the page's JsResult, and
 * returning true tells the WebView the app will answer, so the page's script waits until a button
 * is pressed.
 */
package com.example.ailpro.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.webkit.JsResult;
import android.webkit.WebView;

import com.example.ailpro.web.BaseWebChromeClient;

class WyChromeClient extends BaseWebChromeClient {
    final ChoosePayStyleWyActivity activity;

    WyChromeClient(ChoosePayStyleWyActivity activity, Context context, Handler handler) {
        super(context, handler);
        this.activity = activity;
    }

    @Override
    public boolean onJsAlert(WebView view, String url, String message,
                             JsResult result) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("Alert");
        builder.setMessage(message);
        builder.setPositiveButton(android.R.string.ok,
                new AlertOkListener(this, result));
        // Because the dialog can't be cancelled, OK is the only exit, so the alert's JsResult is
        // always confirmed.
        builder.setCancelable(false);
        builder.create().show();
        return true;
    }

    @Override
    public boolean onJsConfirm(WebView view, String url, String message,
                               JsResult result) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("Confirm");
        builder.setMessage(message);
        builder.setPositiveButton(android.R.string.ok,
                new ConfirmClickListener(this, result));
        // Cancel answers the page's confirm with false, and OK with true.
        builder.setNegativeButton(android.R.string.cancel,
                new CancelClickListener(this, result));
        builder.setCancelable(false);
        builder.create().show();
        // Not cancelable, so the only way out is OK or Cancel, which always answer the JsResult.
        return true;
    }

}
