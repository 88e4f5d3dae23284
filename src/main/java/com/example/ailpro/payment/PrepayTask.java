/*
 * Requests a WeChat Pay prepay order in the background by posting the helper's requestBody and
 * parsing the XML reply into a map. Back on the UI thread, it stores the map on the helper and
 * forwards prepay_id to the helper's handler as message what 2, which leads to the signing step. A
 * loading dialog is shown before the request and dismissed when it finishes or is cancelled.
 */
package com.example.ailpro.payment;

import android.os.AsyncTask;
import android.os.Message;

import cn.cynonex.util.Logger;

import com.example.ailpro.R;
import com.example.ailpro.activity.BaseActivity;
import com.example.ailpro.view.LoadingHelper;

import java.util.Map;

class PrepayTask extends AsyncTask<Void, Void, Map> {
	final WeChatPay helper;

	PrepayTask(WeChatPay helper) {
		super();
		this.helper = helper;
	}

	@Override
	protected void onPreExecute() {
		LoadingHelper.showCancelable(helper.context, helper.context.getString(R.string.loading), true);
	}

	@Override
	protected void onPostExecute(Map result) {
		onPrepayResult(result);
	}

	@Override
	protected void onCancelled() {
		LoadingHelper.dismiss();
		super.onCancelled();
	}

	@Override
	protected Map doInBackground(Void... params) {
		return requestPrepay(params);
	}

	// 向微信统一下单接口请求预支付订单
	protected Map requestPrepay(Void... params) {
		Map result = null;
		try {
			String url = String.format("https://api.mch.weixin.qq.com/pay/unifiedorder");
			String entity = helper.requestBody;
			Logger.debug("orion", entity);
			byte[] buf = net.sourceforge.simcpux.Util.httpPost(url, entity);
			String content = new String(buf);
			Logger.debug("orion", content);
			result = helper.parseXml(content);
		} catch (Exception e) {
		}

		// Any network or parse failure leaves result null, and onPrepayResult turns that into an
		// empty prepay id.
		return result;
	}

	private void onPrepayResult(Map result) {
		Message msg = new Message();
		msg.what = 2;

		try {
			LoadingHelper.dismiss();
			Logger.debug(this.getClass().getName(), "result:---" + result);
			helper.log.append("prepay_id" + "\n" + (String) result.get("prepay_id") + "\n\n");// 获得微信的 prepay_id
			Logger.debug(BaseActivity.TEST_TAG, "result:--" + result);
			helper.result = result;
			msg.obj = result.get("prepay_id");
			helper.handler.sendMessage(msg);
		} catch (Exception e) {
			// Reached when result is null, because result.get throws at the log line. The handler
			// still receives what 2, so the flow continues with an empty id rather than stopping.
			msg.obj = "";
			helper.handler.sendMessage(msg);
		}
	}
}
