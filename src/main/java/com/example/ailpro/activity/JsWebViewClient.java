/*
 * Keeps navigation inside VipPtActivity's WebView and, after every page load, hands the page
 * markup back to Java through a JavaScript interface.
 */
package com.example.ailpro.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.cynonex.util.Logger;

class JsWebViewClient extends WebViewClient {
	/**
	 * 多页面在同一个WebView中打开，就是不新建activity或者调用系统浏览器
	 */

	final VipPtActivity activity;

	JsWebViewClient(VipPtActivity activity) {
		this.activity = activity;
	}

	/**
	 * Runs a javascript: URL that calls window.wmlover.showSource with the html element's
	 * innerHTML wrapped in head tags. This works only if an interface named wmlover is registered
	 * on the WebView and JavaScript is enabled.
	 */
	@Override
	public void onPageFinished(WebView view, String url) {
		// 页面加载完成后，把页面源码交给JS接口
		view.loadUrl("javascript:window.wmlover.showSource('<head>'+"
				+ "document.getElementsByTagName('html')[0].innerHTML+'</head>');");
		super.onPageFinished(view, url);
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		// Only logs the URL; the default handling decides the navigation.
		Logger.log(BaseActivity.TEST_TAG, "url:--" + url);

		return super.shouldOverrideUrlLoading(view, url);
	}
}
