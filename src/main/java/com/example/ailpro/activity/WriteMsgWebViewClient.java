/*
 * Once each page finishes loading, asks the page to hand its full html innerHTML to
 * window.wmlover.showSource. URL loads are only logged, and the default WebView behaviour is kept.
 */
package com.example.ailpro.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.cynonex.util.Logger;

class WriteMsgWebViewClient extends WebViewClient {

	final WriteMsgActivity activity;

	WriteMsgWebViewClient(WriteMsgActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		// The wmlover interface must be registered on the WebView, or this script call fails in
		// the page.
		view.loadUrl("javascript:window.wmlover.showSource('<head>'+" +
				"document.getElementsByTagName('html')[0].innerHTML+'</head>');");
		super.onPageFinished(view, url);
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		Logger.log(BaseActivity.TEST_TAG, "url:--" + url);
		return super.shouldOverrideUrlLoading(view, url);
	}

}
