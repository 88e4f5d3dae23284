/*
 * Shows a server-hosted purchase page in a WebView and opens payment screens from it. The page
 * gets JsBridge under the name "wmlover" and a BaseWebChromeClient, and both share the activity's
 * YuanFbaoHandler. openChoosePayStyle and openPayConfig first record the same pay type through
 * PayNavigator. They then start their screen with the item id and count as extras.
 */
package com.example.ailpro.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.View.OnClickListener;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.ailpro.R;
import com.example.ailpro.model.UserInfo;
import com.example.ailpro.view.SGWebView;
import com.example.ailpro.web.BaseWebChromeClient;
import com.example.ailpro.web.ContentWebViewClient;
import com.example.ailpro.web.JsBridge;

public class YuanFbaoActivity extends BaseActivity implements OnClickListener {
	private TextView titleView;
	private ImageView backButton;
	private SGWebView webView;
	public Handler handler = new YuanFbaoHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.yuanfbao_layout);
		initViews();
	}

	private void initViews() {
		titleView = (TextView) findViewById(R.id.header_title_view);
		titleView.setText("购买缘分宝服务");
		backButton = (ImageView) findViewById(R.id.title_back_view);
		backButton.setOnClickListener(this);
		webView = (SGWebView) findViewById(R.id.webview);
		webView.getSettings().setUseWideViewPort(true);
		webView.getSettings().setSupportZoom(true);
		// This client is replaced by the second setWebViewClient call below. Because loadUrl works
		// asynchronously, the page's navigation reaches the anonymous client.
		webView.setWebViewClient(new ContentWebViewClient(handler, this));
		webView.setWebChromeClient(new BaseWebChromeClient(this, handler));
		webView.addJavascriptInterface(new JsBridge(this, handler), "wmlover");
		String url = "http://api.datingsite.example/index.php?c=Payment&a=GetItemPage&powerID=2" + UserInfo.getInstance(this).getSession();
		webView.loadUrl(url);
		webView.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {

				// Links inside the page are not followed
				return true;
			}
		});
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_back_view:
			finish();
			break;
		default:
			break;
		}
	}

	void openChoosePayStyle(String itemid, String num) {
		PayNavigator.savePayType(this, "18");
		Intent intent = new Intent(YuanFbaoActivity.this,
				ChoosePayStyleWyActivity.class);
		intent.putExtra("itemid", itemid);
		intent.putExtra("num", num);
		startActivity(intent);
	}

	/**
	 * Besides the item id and count, this passes the price and name under the "money" and "name"
	 * extras.
	 */
	void openPayConfig(String itemid, String num, String jiage,
			String mingzi) {
		PayNavigator.savePayType(this, "18");
		Intent intent = new Intent(this, PayConfigActivity.class);
		intent.putExtra("itemid", itemid);
		intent.putExtra("num", num);
		intent.putExtra("money", jiage);
		intent.putExtra("name", mingzi);
		startActivity(intent);
	}

	@Override
	protected void onDestroy() {
		System.gc();
		super.onDestroy();
	}
}
