/*
 * Starts payments for the signed-in user. payItem, payByCard and payByBank send a pay request
 * whose session and query pass through DeviceInfo.encodeQuery. send, sendRequest and payWithPayeco
 * hand an order to Alipay, WeChat or Payeco. Results go to the Handler set by getInstance, and
 * result queries run on worker threads, with PaymentManagerHandler calling loadAsync(pendingUrl)
 * on message 1.
 */
package com.example.ailpro.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;

import cn.cynonex.util.DeviceInfo;
import cn.cynonex.util.HttpTask;

import com.example.ailpro.R;
import com.example.ailpro.model.UserInfo;
import com.example.ailpro.payment.WeChatPay;
import com.example.ailpro.view.LoadingHelper;
import com.payeco.android.plugin.PayecoPluginPayIn;

import java.util.HashMap;
import java.util.Map;

public class PaymentManager {
	Context context;
	/**
	 * Created lazily by getInstance and held in a non-static field of each PaymentManager object.
	 */
	PaymentManager instance;
	Handler handler;

	public PaymentManager() {
	}

	public PaymentManager(Context ctx) {
		context = ctx;
	}

	int retryCount = 1;
	String pendingUrl;

	/**
	 * Built during field initialization, so the no-argument Handler binds to the constructing
	 * thread's Looper; that thread must have one.
	 */
	@SuppressLint("HandlerLeak")
	Handler uiHandler = new PaymentManagerHandler(
			this);

	final void startRefresh() {
		// loading is set before the thread starts, so it is already true when PayResultPoller
		// begins.
		loading = true;
		new Thread(new PayResultPoller(this)).start();
	}

	boolean loading = true;

	final void loadAsync(String transactionId) {
		LoadingHelper.showCancelable(context,
				"拼命加载中...", true);
		new Thread(new PayResultQuery(this, transactionId))
				.start();
	}

	void send(String orderInfo, String transactionId) {
		new WeChatPay().getInstance(context).payByAlipay(
				orderInfo, handler, transactionId);
	}

	final void sendRequest(String orderInfo, String transactionId) {
		new WeChatPay().getInstance(context).payByWeChat(
				orderInfo, handler, transactionId);
	}

	final void payWithPayeco(String orderInfo, String transactionId) {
		Map params = new HashMap();
		params.put("Environment", "01");
		params.put("upPay.Req", orderInfo);
		params.put("thePackageName", context.getPackageName());
		// context must be an Activity here, or the cast throws ClassCastException.
		PayecoPluginPayIn.doPay((Activity) context,
				params, new PayecoPayCallback(this,
						transactionId));
	}

	/**
	 * Stores the handler on both this object and the returned instance. A later call with a
	 * different ctx reuses the first instance and keeps its original context.
	 */
	public PaymentManager getInstance(Context ctx, Handler resultHandler) {
		handler = resultHandler;
		if (instance == null)
			instance = new PaymentManager(ctx);
		instance.handler = resultHandler;
		return instance;
	}

	public void payItem(String type, String itemID, int num) {
		LoadingHelper.showCancelable(this.context,
				context.getString(R.string.payment_paying_repay), true);
		// With type "vip", itemID "12" and num 2 the query is "type=vip&itemID=12&num=2". It is
		// appended after the session and "&", and then encoded.
		String str1 = "type=" + type + "&itemID=" + itemID
				+ "&num=" + num;
		HttpTask httpTask = new HttpTask(new PayCallback2(
				this, type), context);
		String str2 = "http://api.datingapp.example/index.php?c=Payment&a=pay";
		String str3 = UserInfo.getInstance(context).getSession()
				+ "&" + str1;
		httpTask.execute(str2 + DeviceInfo.encodeQuery(str3));
	}

	public void payByCard(String type, String itemID, int num, String frpId, String cardAmt, String cardNo, String cardPwd) {
		// Unlike payItem and payByBank, no loading dialog is shown before this request.
		HttpTask httpTask = new HttpTask(new OrderDetailCallback(this, itemID, num, type), context);
		String url = "http://api.datingapp.example/index.php?c=Payment&a=pay";
		String userInfo = UserInfo.getInstance(context).getSession()+"&type="+type+"&itemID="+itemID+"&num="+num+"&FrpId="+frpId+"&cardAmt="+cardAmt+"&cardNo="+cardNo+"&cardPwd="+cardPwd;
		url = url+DeviceInfo.encodeQuery(userInfo);
		httpTask.execute(url);
	}

	public void payByBank(String type, String itemID, int num,
			String account_name, String account_no, String account_phone,
			String account_ID, String bank) {
		LoadingHelper.showCancelable(this.context,
				context.getString(R.string.payment_paying_repay), true);
		HttpTask httpTask = new HttpTask(new PayOrderCallback(this, type, itemID, num), context);
		String url = "http://api.datingapp.example/index.php?c=Payment&a=pay";
		String data = "type=" + type + "&itemID=" + itemID + "&num=" + num
				+ "&account_name=" + account_name + "&account_no="
				+ account_no + "&account_phone=" + account_phone
				+ "&account_ID=" + account_ID + "&bank=" + bank;
		String userInfo = com.example.ailpro.model.UserInfo.getInstance(context).getSession() + "&"+ data;
		httpTask.execute(url+ DeviceInfo.encodeQuery(userInfo), 30);
	}

}
