/*
 * After each page load, injects script that passes the page's html innerHTML, wrapped in head
 * tags, to window.wmlover.showSource. URL loads are logged and left to default WebView handling.
 */
package com.example.ailpro.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.cynonex.util.Logger;

class VipZsWebViewClient extends WebViewClient {

	final VipZsActivity activity;

	VipZsWebViewClient(VipZsActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		// Relies on a JavaScript interface named wmlover on the WebView; without it the call fails
		// inside the page.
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
