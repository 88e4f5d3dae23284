/*
 * Shows a payment-method page in a WebView for the item id and count passed in the launching
 * intent, and routes in-page JavaScript calls to one shared Handler. initViews reads the extras,
 * builds the page URL from them plus the session string, applies cache and zoom settings, then
 * attaches the chrome client, page client and the "wmlover" JavaScript bridge, all sharing that
 * handler. requestRemit and startPay are the two payment actions: one sends a remit request tied
 * to an order id, the other starts an item purchase. The WebView is shown in onStart, hidden in
 * onStop and destroyed in onDestroy.
 */
package com.example.ailpro.activity;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ZoomButtonsController;

import cn.cynonex.util.Crypto;
import cn.cynonex.util.DeviceInfo;
import cn.cynonex.util.HttpTask;
import cn.cynonex.util.Logger;

import com.example.ailpro.R;
import com.example.ailpro.web.JsBridge;
import com.example.ailpro.model.UserInfo;
import com.example.ailpro.util.AppUtils;
import com.example.ailpro.view.SGWebView;

public class ChoosePayStyleWyActivity extends BaseActivity implements View.OnClickListener{

	private TextView titleView;
	private ImageView backButton;
	private SGWebView webView;

	
	/**
	 * Filled from the intent extras "itemid" and "num" in initViews. If an extra is absent it
	 * becomes null, and string concatenation then puts "null" into the page URL.
	 */
	String itemId = "";
	String itemCount = "";

	Crypto payClient = new Crypto("YOUR_KEY_16CHARS");
    
	@SuppressLint("SetJavaScriptEnabled")
	private void initViews() {
		webView = (SGWebView) this.findViewById(R.id.webview);
		backButton = (ImageView) this.findViewById(R.id.title_backbar_rb);
		backButton.setOnClickListener(this);
		itemId = getIntent().getStringExtra("itemid");
		itemCount = getIntent().getStringExtra("num");
		
		titleView = (TextView)this.findViewById(R.id.title_backbar_center_tv);
		titleView.setText("选择支付方式");
		webView.getSettings().setJavaScriptEnabled(true);
		// The session string is appended straight after the action parameter, and item_id and num
		// follow it. For example, itemId "7" and itemCount "2" end the URL with
		// "&item_id=7&num=2".
		String url = "https://app.shop.example/index.php?c=Payment&a=GetPayPage"+ UserInfo.getInstance(this).getSession()+"&item_id="+itemId+"&num="+itemCount;
		webView.loadUrl(url);
		// With a connection the normal cache policy applies. Offline, cached copies are used even
		// if stale, and the network is tried only when nothing is cached.
		if(AppUtils.isNetworkConnected(this)){
			webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
		}else{
			webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
		}
		
		// 设置webView的一些属性
		WebSettings settings = webView.getSettings();
		settings.setUseWideViewPort(true);
		settings.setLoadWithOverviewMode(true);
		settings.setSupportZoom(true);
		settings.setBuiltInZoomControls(true);
		settings.setSupportMultipleWindows(false);
		// setDisplayZoomControls exists from Honeycomb on. Earlier versions hide the zoom buttons
		// through a ZoomButtonsController instead, so pinch zoom stays on without on-screen
		// buttons.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			settings.setDisplayZoomControls(false);
		} else {
			ZoomButtonsController zbc = new ZoomButtonsController(webView);
			zbc.getZoomControls().setVisibility(View.GONE);
		}
		
		webView.setWebChromeClient(new WyChromeClient(this, this, handler));
        
		webView.setWebViewClient(new WyWebViewClient(this));
		webView.addJavascriptInterface(new JsBridge(this, this.handler), "wmlover");
	}
	
	/**
	 * Field initializers run at construction, before onCreate, so this is already non-null when
	 * initViews hands it to the chrome client and the JavaScript bridge.
	 */
	public Handler handler = new PayStyleWyHandler(this);



	  
	/**
	 * Sends the session string and the URL-encoded MacUrl as the query. The response goes to an
	 * OrderCallback that holds order_id.
	 */
	void requestRemit(String MacUrl, String order_id) {
		HttpTask payTask = new HttpTask(new OrderCallback(this, order_id), this);
		payTask.request("http://app.shop.example/index.php?c=Payment&a=Remit" + UserInfo.getInstance(this).getSession() + "&" + DeviceInfo.encodeQuery(MacUrl));
	}
	
	
	@Override
	public void onClick(View s) {
		switch (s.getId()) {
		
			case R.id.title_backbar_rb:
				finish();
				break;
				

		default:
			break;
		}
	
		
	}
	
	/**
	 * num must be a decimal integer string. Integer.parseInt throws NumberFormatException on null
	 * or non-numeric input, so a bad count fails before payItem is reached.
	 */
	void startPay(String MacUrl, String itemid, String num) {
		new PaymentManager().getInstance(this, handler).payItem(MacUrl, itemid, Integer.parseInt(num));
	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ac_choosepaystyle_wy_layout);
		initViews();
	}


	/**
	 * Child views are removed before destroy releases the WebView. The WebView must not be touched
	 * after this call.
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
		webView.removeAllViews();
		webView.destroy();
	}

	/**
	 * Back first steps through the WebView's page history. Only when no earlier page exists does
	 * the default handling run, which finishes the activity.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		Logger.debug(TAG_BASE, "KeyEvent---");
		if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
			webView.goBack();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
	  
	@Override
	protected void onResume() {
		super.onResume();
		Logger.debug(TAG_BASE, "mitemid-onResume--"+itemId);
		Logger.debug(TAG_BASE, "onResume---");
	}
	  
	@Override
	public void onStart() {
		super.onStart();
		webView.setVisibility(View.VISIBLE);
		Logger.debug(TAG_BASE, "mitemid---"+itemId);
		Logger.debug(TAG_BASE, "onStart---");
		  
	}
	  
	/**
	 * Hidden while the activity is off screen, then shown again by onStart.
	 */
	@Override
	public void onStop() {
		super.onStop();
	    webView.setVisibility(View.GONE);
	    Logger.debug(TAG_BASE, "onStop---");
	   
	}
	
	
	
}
