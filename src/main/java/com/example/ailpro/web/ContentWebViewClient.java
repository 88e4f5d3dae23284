/*
 * Reports page events to the owning screen through a Handler, tagged with the MSG_ codes: finished
 * loads, load errors with the failing URL, and each link navigation with its target URL.
 * Navigations stay inside the same WebView. Form resubmissions are resent without asking the user.
 */
package com.example.ailpro.web;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class ContentWebViewClient extends WebViewClient {
    private Handler handler;
    public Context context;
    /**
     * Message.what codes sent to the handler; for errors and redirects, obj carries the URL.
     */
    public static int MSG_ERROR = 11;
    public static int MSG_REDIRECT = 12;
    public static int MSG_FINISHED =14;

    public ContentWebViewClient(Handler handler,Context context)
    {    
            this.handler = handler;
            this.context=context;
    }
   

    @Override
    public void onFormResubmission(WebView view, Message dontResend,
                    Message resend) {
            Log.v("WebViewClientUtils","onFormResubmission");
            // Sending the resend message posts the form data again rather than keeping the cached
            // page.
            resend.sendToTarget();
    }


    @Override
    public void onLoadResource(WebView view, String url) {
            Log.i("WebViewClientUtils", url);
            super.onLoadResource(view,url);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
            Log.v("WebViewClientUtils","page onPageFinished");
            // The handler must be non-null; the message is posted before the superclass call.
            handler.obtainMessage(MSG_FINISHED).sendToTarget();
            super.onPageFinished(view, url);

    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
    	super.onPageStarted(view, url, favicon);
    }

    @Override
    public void onReceivedError(WebView view, int errorCode,
                    String description, String failingUrl) {
            // Only the failing URL is forwarded; the error code and description are not.
            handler.obtainMessage(MSG_ERROR, failingUrl).sendToTarget();
            super.onReceivedError(view, errorCode,description,failingUrl);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Loads the URL in this same WebView and returns true, so the system does not hand it
            // to another app; the handler is told of each such navigation.
            view.loadUrl(url);
            handler.obtainMessage(MSG_REDIRECT, url).sendToTarget();
            return true;
    }
}
