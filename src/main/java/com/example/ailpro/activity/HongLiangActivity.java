/*
 * Hosts a web page chosen by the type extra, shows a matching header, and lets the page call back
 * into the app. One Handler instance is shared by the page client, the chrome client and the
 * JsBridge that page script sees as wmlover, so events from all three arrive in one place. Back,
 * whether from the header button or the device key, first steps back through web history and
 * closes the screen only when there is none. openPayStyle, openPayConfig and requestHongLiang are
 * package-visible entry points.
 */
package com.example.ailpro.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.ailpro.R;
import com.example.ailpro.model.UserInfo;
import com.example.ailpro.view.SGWebView;
import com.example.ailpro.web.BaseWebChromeClient;
import com.example.ailpro.web.ContentWebViewClient;
import com.example.ailpro.web.JsBridge;

import cn.cynonex.util.HttpTask;

public class HongLiangActivity extends BaseActivity implements View.OnClickListener {
	private SGWebView webView;
	private ImageView backButton;
	private TextView titleView;
	/**
	 * onCreate replaces this default with the type extra before initViews reads it.
	 */
	private String type = "1";  // 1 matchmaker service, 2 success stories, 3 standard application, 4 blind-date events, 5 premium service

	@SuppressLint("JavascriptInterface")
	private void initViews() {
		backButton = (ImageView) findViewById(R.id.help_back_btn);
		backButton.setOnClickListener(this);
		titleView = (TextView) findViewById(R.id.top_title);
		// Any code other than "1" to "5" falls back to the same header as type "1".
		if (type.equals("1")) {
			titleView.setText("红娘服务");
		} else
		if (type.equals("2")) {
			titleView.setText("成功案例");
		} else
		if (type.equals("4")) {
			titleView.setText("相亲活动");
		} else
		if (type.equals("3")) {
			titleView.setText("红娘普通申请");
		} else
		if (type.equals("5")) {
			titleView.setText("红娘尊贵服务");
		} else {
			titleView.setText("红娘服务");
		}
		webView = (SGWebView) findViewById(R.id.redniang_web_view);
		// A wide viewport plus zoom support lets pages that declare their own viewport width lay
		// out at that width and be pinch-zoomed.
		webView.getSettings().setUseWideViewPort(true);
		webView.getSettings().setSupportZoom(true);
		webView.setWebViewClient(new ContentWebViewClient(handler, this));
		webView.setWebChromeClient(new BaseWebChromeClient(this, handler));
		webView.addJavascriptInterface(new JsBridge(this, handler), "wmlover");
		webView.loadUrl("http://app.service.example/index.php?c=Index&a=HongLiang" + UserInfo.getInstance(this).getSession() + "&type=" + type);
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()) {
		case R.id.help_back_btn:
			if (webView.canGoBack()) {
				webView.goBack();
			} else {
				finish();
			}
			break;
		}
	}

	/**
	 * Field initializers run before onCreate, so this handler already exists when initViews passes
	 * it to the two clients and the bridge.
	 */
	public Handler handler = new HongLiangHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_red_niang);
		type = getIntent().getStringExtra("type");
		initViews();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
	    // Consumes the back key only while the page has history; otherwise the default handling
	    // closes the activity.
	    if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
	        webView.goBack();
	        return true;
	    }
	    return super.onKeyDown(keyCode, event);
	}

	void openPayStyle(String itemId, String num) {
        // Both payment paths store pay type "24" through PayNavigator before starting their
        // screen; they differ in the target activity and in the extras passed.
        PayNavigator.savePayType(this, "24");
		Intent intent = new Intent(this, ChoosePayStyleWyActivity.class);
		intent.putExtra("itemid", itemId);
		intent.putExtra("num", num);
		startActivity(intent);
	}

	void openPayConfig(String itemId, String num, String money, String name) {
        PayNavigator.savePayType(this, "24");
		Intent intent = new Intent(this, PayConfigActivity.class);
		intent.putExtra("itemid", itemId);
		intent.putExtra("num", num);
		intent.putExtra("money", money);
		intent.putExtra("name", name);
		startActivity(intent);
	}

	/**
	 * Sends the same query as the page URL, but with type 3 and the given uid, through HttpTask,
	 * so HongLiangCallback receives the response instead of the web view.
	 */
	void requestHongLiang(String uid) {
		HttpTask task = new HttpTask(new HongLiangCallback(this), this);
		task.execute("http://app.service.example/index.php?c=Index&a=HongLiang" + UserInfo.getInstance(this).getSession() + "&type=3" + "&uid=" + uid);
	}
}
