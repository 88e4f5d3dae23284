/*
 * Injects script after every page load that sends the html element's innerHTML, wrapped in head
 * tags, to window.wmlover.showSource. Navigation is logged and otherwise handled by the default
 * WebViewClient.
 */
package com.example.ailpro.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.cynonex.util.Logger;

class YuanFbaoWebViewClient extends WebViewClient {

	final YuanFbaoActivity activity;

	YuanFbaoWebViewClient(YuanFbaoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		// Works only while the WebView exposes a JavaScript interface named wmlover.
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
