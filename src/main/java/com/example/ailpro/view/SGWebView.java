/*
 * A WebView that applies one fixed set of settings from every constructor: JavaScript and file
 * access on, UTF-8 default text encoding, wide viewport, and a cache mode chosen by platform
 * level. destroy first tries to call a freeMemory method by reflection, prints any failure and
 * carries on, and then always runs the normal WebView teardown.
 */
package com.example.ailpro.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

public class SGWebView extends WebView {

	public SGWebView(Context context) {
		super(context);
		initSettings();
	}

	public SGWebView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initSettings();
	}

	public SGWebView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initSettings();
	}

	@SuppressLint("SetJavaScriptEnabled")
	private void initSettings() {
		requestFocusFromTouch();
		setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
		getSettings().setJavaScriptEnabled(true);
		getSettings().setDefaultTextEncodingName("UTF-8");
		getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
		getSettings().setAllowFileAccess(true);
		getSettings().setLoadsImagesAutomatically(true);
		getSettings().setUseWideViewPort(true);   //适应宽度屏幕

		// Build.VERSION.SDK is the API level as a string. Below 11, cached content is preferred.
		// From 11 up the cache is never used, so every load goes to the network.
		if (Integer.parseInt(Build.VERSION.SDK) < 11) {
			getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
		} else {
			getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
		}
	}

	@Override
	public void destroy() {
		try {
			// super.getClass() still returns the runtime class, and getMethod searches its public
			// methods, inherited ones included. If none is found, the exception is caught below
			// and destroy continues.
			super.getClass().getMethod("freeMemory").invoke(this);
			Log.i("FlashbuyWebView", "freeMemory");
		} catch (Exception e) {
			e.printStackTrace();
		}
		super.destroy();
	}
}
