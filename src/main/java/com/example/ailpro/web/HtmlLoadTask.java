/*
 * Reloads a page's source with every occurrence of the bridge's host name and host IP text
 * removed, rendering it in the bridge's WebView with no base URL.
 */
package com.example.ailpro.web;

import cn.cynonex.util.Logger;

import com.example.ailpro.activity.BaseActivity;

class HtmlLoadTask implements Runnable {
	final JsBridge bridge;
	private final String html;

	HtmlLoadTask(JsBridge bridge,String html) {
		this.bridge=bridge;
		this.html = html;
	}

	public void run() {
		// Cleared first, so the reloaded page's own source report cannot schedule another reload.
		bridge.loadEnabled = false;	//只重新加载一次
		String body = html.replace(bridge.hostName, "").replace(bridge.hostIp, "");
		Logger.log(BaseActivity.SHOW_HTML2, "body:---"+body);
		bridge.webView.loadDataWithBaseURL(null,body, "text/html",  "utf-8", null);
	}
}
