/*
 * Answers JavaScript dialogs without showing any UI. Alerts are confirmed and confirm dialogs are
 * cancelled, so scripts go on as if the user had pressed OK or Cancel. Prompts, progress and
 * titles get the default WebChromeClient handling.
 */
package com.example.ailpro.web;

import android.content.Context;
import android.os.Handler;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

public class BaseWebChromeClient extends WebChromeClient {

	/**
	 * Both constructor arguments are ignored.
	 */
	public BaseWebChromeClient(Context mContext, Handler webHandler) {}
	
	@Override
	public boolean onJsAlert(WebView view, String url, String message,
			JsResult result) {
		result.confirm();
		// Returning true tells the WebView the dialog was handled, so it shows none itself.
		return true;
	};
	
	@Override
	public boolean onJsConfirm(WebView view, String url, String message,
			JsResult result) {
		result.cancel();
		// The script's confirm() call receives false.
		return  true;
	}

	@Override
	public boolean onJsPrompt(WebView view, String url, String message,
			String defaultValue, JsPromptResult result) {
		return super.onJsPrompt(view, url, message, defaultValue, result);
	}

	@Override
	public void onProgressChanged(WebView view, int newProgress) {
		super.onProgressChanged(view, newProgress);
	}

	@Override
	public void onReceivedTitle(WebView view, String title) {
		super.onReceivedTitle(view, title);
	}
}
