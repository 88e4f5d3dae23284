/*
 * Exposes methods to page JavaScript through @JavascriptInterface and turns each call into a
 * Handler message. Its what is a fixed code (88, 99 to 103, 105, 106, 108) or a code chosen by the
 * page, and its obj, where present, is the arguments joined with commas. showSource takes a page's
 * HTML and, while loadEnabled holds and the HTML contains the host name or IP text, schedules an
 * HtmlLoadTask to reload it without those strings. Bridge methods run on a WebView background
 * thread, so work reaches the UI through the handler or postDelayed.
 */
package com.example.ailpro.web;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import cn.cynonex.util.Logger;

import com.example.ailpro.activity.BaseActivity;

public class JsBridge {

	Context context;
	private Handler handler;
	WebView webView;
	/**
	 * Shared with HtmlLoadTask: true until the first stripped reload runs, then false.
	 */
	Boolean loadEnabled=true;
	/**
	 * Both strings are matched and removed as plain substrings, not as parsed hosts.
	 */
	String hostName="content-host.example";	//通过域名过滤js
	String hostIp="203.0.113";	//通过IP过滤js
	
	/**
	 * Without a WebView, showSource never reloads.
	 */
	public JsBridge (Context context, Handler handler){
		this.context = context;
		this.handler = handler;
	}

	public JsBridge (Context context, Handler handler, WebView webView){
		this.context = context;
		this.handler = handler;
		this.webView = webView;
	}

	@JavascriptInterface
	public void transfer(String itemid, String name, String phone, String hk_bank_id){
		
		Logger.log(BaseActivity.TEST_TAG, "itemid:"+itemid+"---name:"+name+"---phone:"+phone+"---hk_bank_id:"+hk_bank_id);
		
		Logger.log(BaseActivity.TEST_TAG,"handler:101");
		// Only itemid, name and phone are forwarded; hk_bank_id is logged but not sent.
		handler.obtainMessage(101, itemid+","+name+","+phone).sendToTarget();
		
	}

	@JavascriptInterface
	public void pay(String pay_type, String itemid, int num){
		
		Logger.log(BaseActivity.TEST_TAG, "type:"+pay_type+"---itemid:"+itemid+"---num:"+num);
		Logger.log(BaseActivity.TEST_TAG,"handler:102");
		// e.g. pay("a", "7", 2) sends code 102 with obj "a,7,2".
		handler.obtainMessage(102, pay_type+","+itemid+","+num).sendToTarget();
		
	}
	
	@JavascriptInterface
	public void choosepay(String itemid, int num){
		
		Logger.log(BaseActivity.TEST_TAG, "itemid:"+itemid+"---num:"+num+"---");
		Logger.log(BaseActivity.TEST_TAG,"handler:103");
		handler.obtainMessage(103, itemid+","+num).sendToTarget();
		
	}

	@JavascriptInterface
	public void toast(String content){
		Logger.log(BaseActivity.TEST_TAG, "handler:106");
		handler.obtainMessage(106, content).sendToTarget();
	}
	
	@JavascriptInterface
	public void toastpayment(){
		// Sent with no obj.
		Message msg=handler.obtainMessage(105);
		Logger.log(BaseActivity.TEST_TAG, "handler:105");
		msg.sendToTarget();
	}
	
	@JavascriptInterface
    public void showSource(String html) {
		Logger.log(BaseActivity.SHOW_HTML, "html:"+"---"+html);
		//源码包含指定域名或IP时，去掉后重新加载
		if(webView!=null && loadEnabled && (html.indexOf(hostName)>-1 || html.indexOf(hostIp)>-1))
			loadHtml(html);
    }
	
	private void loadHtml(String html) {
		// Posted to the WebView's UI thread with a 1 ms delay, because WebView methods must not be
		// called from the bridge thread.
		webView.postDelayed(new HtmlLoadTask(this, html), 1);
	}

	@JavascriptInterface
    public void payconfig(String itemid, int num, int money, String name) {
		Logger.log(BaseActivity.TEST_TAG, "itemid:"+itemid+"---num:"+num+"---money:"+money+"---name:"+name);
		Logger.log(BaseActivity.TEST_TAG,"handler:99");
		// e.g. payconfig("7", 2, 500, "x") sends code 99 with obj "7,2,500,x".
		handler.obtainMessage(99, itemid+","+num+","+money+","+name).sendToTarget();
	}
	
	@JavascriptInterface
	public void invoke(int status, String content){
		Logger.log(BaseActivity.TEST_TAG,"number:---"+status);
		// The status comes first in obj, e.g. invoke(1, "ok") sends code 88 with "1,ok".
		handler.obtainMessage(88, status+","+content).sendToTarget();
	}
	
	@JavascriptInterface
    public void resultpay(int number, String result) {
		Logger.log(BaseActivity.TEST_TAG,"number:---"+number);
		// Only result is forwarded; number is only logged.
		handler.obtainMessage(108, result).sendToTarget();
	}
	
	@JavascriptInterface
	public void invoke(int callBackType, String pay_type, int itemid, String account_name, String account_no, String account_phone, String account_id, String bank_id){
		Logger.log(BaseActivity.TEST_TAG,"type:"+callBackType+"---itemid:"+pay_type+"---num:"+itemid+"---account_name:"+account_name+"---account_no:"+account_no+"---account_phone:"+account_phone+"---account_id:"+account_id+"---bank_id:"+bank_id);
		Logger.log(BaseActivity.TEST_TAG,"handler:100");
		// All eight values are joined in parameter order and sent as code 100.
		handler.obtainMessage(100, callBackType+","+pay_type+","+itemid+","+account_name+","+account_no+","+account_phone+","+account_id+","+bank_id).sendToTarget();
	}
	
	@JavascriptInterface
	public void invoke(int code){
		Logger.log(BaseActivity.TEST_TAG,"number:---"+code);
		// The page picks the what code directly, and no obj is attached.
		handler.obtainMessage(code).sendToTarget();
	}

}
