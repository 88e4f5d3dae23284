/*
 * Hosts the "hot events" web page in an SGWebView and connects it to native code. The page URL
 * carries powerID 0 followed by the session string. The web client, the chrome client and a
 * JsBridge exposed to JavaScript as "wmlover" all receive this activity's handler. openPayStyle
 * and openPayConfig each store pay type "25" through PayNavigator before launching their pay
 * screen with item details as extras.
 */
package com.example.ailpro.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.ailpro.R;
import com.example.ailpro.model.UserInfo;
import com.example.ailpro.view.SGWebView;
import com.example.ailpro.web.BaseWebChromeClient;
import com.example.ailpro.web.ContentWebViewClient;
import com.example.ailpro.web.JsBridge;

public class ReMenActivity extends BaseActivity implements OnClickListener{

	
	/**
	 * Shared by the web client, the chrome client and the JavaScript bridge.
	 */
	public Handler handler = new ReMenHandler(this);
	private SGWebView webView;
	private TextView titleView;
	private ImageView backButton;
	
	private void initViews(){
		
		titleView   = (TextView) findViewById(R.id.title_text);
		titleView.setText("热门活动");
		backButton = (ImageView) findViewById(R.id.go_back);
		backButton.setOnClickListener(this);
		webView = (SGWebView) findViewById(R.id.web_view);
		// Wide viewport together with zoom support lets pages with their own viewport width render
		// at full size and be pinch-zoomed.
		webView.getSettings().setUseWideViewPort(true);
		webView.getSettings().setSupportZoom(true);
		webView.setWebViewClient(new ContentWebViewClient(handler, this));
		webView.setWebChromeClient(new BaseWebChromeClient(this, handler));
		// The page reaches the JsBridge methods through a global JavaScript object named
		// "wmlover".
		webView.addJavascriptInterface(new JsBridge(this, handler),"wmlover");
		String webUrl = "http://app.service.example/index.php?c=Payment&a=GetItemPage&powerID="+
		"0"+UserInfo.getInstance(this).getSession();
		webView.loadUrl(webUrl);
		
	}
	
	void openPayStyle(String id,String num){
		// The pay type is saved before the next screen starts, so that screen can read it. Both
		// pay paths write the same value.
		PayNavigator.savePayType(this, "25");
		Intent payIntent = new Intent(this, ChoosePayStyleWyActivity.class);
		payIntent.putExtra("itemid", id);
		payIntent.putExtra("num", num);
		startActivity(payIntent);
	}
	
	void openPayConfig(String id,String num,String money,String gold){
		PayNavigator.savePayType(this, "25");
		Intent protoIntent = new Intent(this, PayConfigActivity.class);
		protoIntent.putExtra("itemid", id);
		protoIntent.putExtra("num", num);
		protoIntent.putExtra("money", money);
		// The gold argument is stored under the "name" key, not "gold".
		protoIntent.putExtra("name", gold);
		startActivity(protoIntent);
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.go_back:
			finish();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.a_remen);
		initViews();
	}

	@Override
	protected void onDestroy() {
		System.gc();
		super.onDestroy();
	}

}
