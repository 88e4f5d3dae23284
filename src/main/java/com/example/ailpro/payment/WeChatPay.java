/*
 * Coordinates the two payment paths through state shared on this object. payByAlipay stores the
 * transaction id and starts an AlipayRunnable thread, whose result reaches PayHandler. On the
 * WeChat path, PrepayTask fills result, then PayHandler sets prepayId, nonceStr and timeStamp and
 * calls requestSign, and PaySignCallback passes the signed JSON to startPay. startPay fills a
 * PayReq from that JSON and sends it through the WeChat API. payByWeChat calls startPay directly
 * with its body, so that body must be the JSON object fillPayReq reads.
 */
package com.example.ailpro.payment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.util.Xml;

import cn.cynonex.util.DeviceInfo;
import cn.cynonex.util.HttpTask;
import cn.cynonex.util.Logger;

import com.example.ailpro.R;
import com.example.ailpro.activity.BaseActivity;
import com.example.ailpro.model.UserInfo;
import com.example.ailpro.util.AppUtils;
import com.example.ailpro.util.PrefsUtil;
import com.example.ailpro.view.LoadingHelper;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.io.StringReader;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;

public class WeChatPay {

	/**
	 * Cached by getInstance. It is a per-object field, so each WeChatPay holds its own cached
	 * copy.
	 */
	WeChatPay instance;

	Context context;
	IWXAPI wxApi;
	StringBuffer log;
	String prepayId = "";
	String timeStamp;
	String nonceStr;
	PayReq payReq;
	String requestBody;
	Map result;

	/**
	 * 商户流水号
	 */
	String transactionId;

	/**
	 * PayHandler calls the no-argument Handler constructor, so the handler binds to the Looper of
	 * the thread that constructs this object, and that thread must have one.
	 */
	@SuppressLint("HandlerLeak")
	Handler handler = new PayHandler(this);

	public WeChatPay(Context context) {
		this.context = context;
		this.wxApi = WXAPIFactory.createWXAPI(this.context, null);
		this.log = new StringBuffer();
	}

	/**
	 * Leaves context, wxApi and log null, yet requestSign and startPay use context and wxApi
	 * directly.
	 */
	public WeChatPay() {
	}

	void requestSign(String nonceStr, String prepayid, String timeStamp) {
		LoadingHelper.showCancelable(context, context.getString(R.string.loading), true);
		HttpTask httpHelper = new HttpTask(new PaySignCallback(this), context);
		// The query is the user's session string followed by noncestr, prepayid and timestamp
		// joined with "&". The whole string is encoded by DeviceInfo.encodeQuery before it is
		// appended.
		StringBuilder sb = new StringBuilder(String.valueOf(UserInfo.getInstance(context).getSession()));
		sb.append("&");
		sb.append("noncestr" + "=" + nonceStr);
		sb.append("&");
		sb.append("prepayid" + "=" + prepayid);
		sb.append("&");
		sb.append("timestamp" + "=" + timeStamp);
		httpHelper.request("https://app.server.example/index.php?c=Payment&a=WeiXinSign" + DeviceInfo.encodeQuery(sb.toString()));
	}

	/**
	 * 由随机数生成随机串
	 */
	final String createNonceStr() {
		// The random part ranges from 0 to 9999, so there are at most 10000 distinct nonces before
		// hashing with MD5.getMessageDigest.
		String res = String.valueOf(new Random().nextInt(10000));
		res = net.sourceforge.simcpux.MD5.getMessageDigest(res.getBytes());
		return res;
	}

	final long getTimeStamp() {
		// Whole seconds since the epoch; for example, 1500000000123 ms becomes 1500000000.
		return System.currentTimeMillis() / 1000;
	}

	final void startPay(String sign) {
		// The transaction id is saved to preferences before the request is sent, so it is stored
		// even if the WeChat call later fails.
		PrefsUtil.putString(context, "transactionID", transactionId);
		payReq = new PayReq();
		fillPayReq(sign);
		Logger.debug(BaseActivity.TEST_TAG, "req----"+payReq.toString());
		// The app id is read through AppUtils.getMetaData under the key wxappid and registered
		// again before each send.
		wxApi.registerApp(AppUtils.getMetaData(context, "wxappid"));
		wxApi.sendReq(payReq);
	}

	/**
	 * 填充支付请求实体
	 */
	private void fillPayReq(String sign) {
		JSONObject json;
		try {
			// A missing key throws JSONException, which is only printed. Fields filled before it
			// stay set, the rest stay null, and startPay still sends the request.
			json = new JSONObject(sign);
			payReq.appId = json.getString("appid");
			payReq.partnerId = json.getString("partnerid");
			payReq.prepayId =json.getString("prepayid");
			payReq.packageValue = json.getString("package");
			payReq.nonceStr =json.getString("noncestr");
			payReq.timeStamp =json.getString("timestamp");
			payReq.sign= json.getString("sign");
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	public WeChatPay getInstance(Context context) {
		if (null == instance) {
			instance = new WeChatPay(context);
		}
		return instance;
	}

	/**
	 * 解析xml，出错时返回null
	 */
	public Map parseXml(String xml) {
		Map map = null;
		try {
			map = new HashMap();
			XmlPullParser parser = Xml.newPullParser();
			parser.setInput(new StringReader(xml));
			int eventType = parser.getEventType();
			// Each start tag other than the root xml stores its text under the tag name; for
			// example, <xml><prepay_id>a</prepay_id></xml> gives {prepay_id=a}. nextText throws on
			// a nested element, which makes the whole result null. A repeated tag keeps its last
			// value.
			while (eventType != XmlPullParser.END_DOCUMENT) {
				String tagName = parser.getName();
				switch (eventType) {
				case XmlPullParser.START_TAG:
					if (!"xml".equals(tagName)) {
						map.put(tagName, parser.nextText());
					}
					break;
				}
				eventType = parser.next();
			}
		} catch (Exception e) {
			Logger.error("orion", e.toString());
			map = null;
		}
		return map;
	}

	/**
	 * 支付宝支付
	 */
	public void payByAlipay(String orderInfo, Handler handler, String transactionId) {
		// Stored for PayHandler to report. A second call before the first completes overwrites it.
		this.transactionId = transactionId;
		AlipayRunnable alipayRunnable = new AlipayRunnable(this, orderInfo);
		new Thread(alipayRunnable).start();
	}

	/**
	 * 微信支付流程
	 */
	public void payByWeChat(String body, Handler handler, String transactionId) {

		this.transactionId = transactionId;
		// The XML that PrepayTask posts to the unified-order endpoint when that task runs.
		requestBody = body;
		// 预支付任务只创建不执行，直接用传入的参数发起支付
		new PrepayTask(this);
		startPay(body);
	}

}
