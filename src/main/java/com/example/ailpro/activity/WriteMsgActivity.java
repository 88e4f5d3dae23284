/*
 * Shows a service purchase page in a web view and passes purchase choices on to the payment
 * screens. initViews connects payHandler to the ContentWebViewClient, the Chrome client and the
 * "wmlover" JavaScript bridge, then loads the item page for powerID 1 with the session appended.
 * Both launch helpers store pay type "19" through PayNavigator before they start the pay style
 * chooser or the pay confirmation screen with the item extras.
 */
package com.example.ailpro.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.ailpro.R;
import com.example.ailpro.model.UserInfo;
import com.example.ailpro.view.SGWebView;
import com.example.ailpro.web.BaseWebChromeClient;
import com.example.ailpro.web.ContentWebViewClient;
import com.example.ailpro.web.JsBridge;

public class WriteMsgActivity extends BaseActivity implements View.OnClickListener{
    private ImageView backButton;
    private SGWebView webView;
    private TextView titleText;
    /**
     * The handler is created when the activity object is constructed, so initViews can pass it
     * straight to the clients and the bridge.
     */
    public Handler payHandler = new WriteMsgHandler(this);
    
    private void initViews(){
    	titleText = (TextView)findViewById(R.id.title_tv_title);
    	titleText.setText("购买畅聊宝服务");
    	backButton = (ImageView)findViewById(R.id.title_back_imageview);
    	backButton.setOnClickListener(this);
    	
		webView = (SGWebView) findViewById(R.id.gift_webview);
	    webView.getSettings().setUseWideViewPort(true);
	    webView.getSettings().setSupportZoom(true);
		webView.setWebViewClient(new ContentWebViewClient(payHandler, this));
		webView.setWebChromeClient(new BaseWebChromeClient(this, payHandler));
		
	    // Unlike the VIP screens, this bridge also receives the web view itself.
	    webView.addJavascriptInterface(new JsBridge(this, payHandler, webView), "wmlover");
	   
	    // The getSession() text is appended directly after "powerID=1"; no separator is added
	    // here.
	    webView.loadUrl("http://app.service.example/index.php?c=Payment&a=GetItemPage&powerID=1" + 
	    		UserInfo.getInstance(this).getSession());
        // A WebView keeps a single client, so WriteMsgWebViewClient replaces the
        // ContentWebViewClient set above.
        webView.setWebViewClient(new WriteMsgWebViewClient(this));  
    }
    
	void startChoosePayStyle(String itemId, String num){
		PayNavigator.savePayType(this, "19");
		Intent intent = new Intent(this, ChoosePayStyleWyActivity.class);
		intent.putExtra("itemid", itemId);
		intent.putExtra("num", num);
		startActivity(intent);
	}

	void startPayConfig(String itemId, String num, String money, String name){
		PayNavigator.savePayType(this, "19");
		Intent intent = new Intent(this, PayConfigActivity.class);
		intent.putExtra("itemid", itemId);
		intent.putExtra("num", num);
		intent.putExtra("money", money);
		intent.putExtra("name", name);
		startActivity(intent);
	}
    
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_buy_msg);
        initViews();
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.title_back_imageview:
			finish();
			break;
		}
	}
	
    @Override
	protected void onDestroy() {
		System.gc();
		super.onDestroy();
	}
}
