/*
 * Runs one Alipay payment on a worker thread and hands the SDK's result string to the helper's
 * handler as message what 1. Any exception, including a context that is not an Activity, posts
 * what 0 with an empty string instead.
 */
package com.example.ailpro.payment;

import android.app.Activity;
import android.os.Message;

import com.alipay.sdk.app.PayTask;

class AlipayRunnable implements Runnable {
	final WeChatPay helper;
	private final String orderInfo;
	
	AlipayRunnable(WeChatPay helper,String orderInfo) {
		this.helper=helper;
		this.orderInfo = orderInfo;
	}

	@Override
	public void run() {
		try {
			// 构造PayTask 对象
			PayTask alipay = new PayTask((Activity) this.helper.context);
			// 调用支付接口，获取支付结果
			String result = alipay.pay(orderInfo, true);
			Message msg = this.helper.handler.obtainMessage(1, result);
			msg.sendToTarget();
		} catch (Exception e) {
			this.helper.handler.obtainMessage(0, "").sendToTarget();
		}
	}
}
