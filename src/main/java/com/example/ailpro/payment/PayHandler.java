/*
 * Receives payment messages on the handler's thread. Message what 1 carries the Alipay result
 * string, whose status is reported together with the helper's transactionId. Message what 2
 * carries a WeChat prepay id: a fresh nonce and a timestamp in seconds are stored on the helper,
 * and then a server signature is requested for them.
 */
package com.example.ailpro.payment;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import cn.cynonex.util.Logger;

import com.example.ailpro.activity.BaseActivity;

class PayHandler extends Handler {
	final WeChatPay helper;

	PayHandler(WeChatPay pay) {
		super();
		helper=pay;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1: // 支付宝支付
			PayResult payResult = new PayResult(
					(String) msg.obj);
			payResult.getResult();

			String resultStatus = payResult.getResultStatus();

			Logger.info(BaseActivity.TEST_TAG, "transactionID:--" + helper.transactionId);
			BaseActivity.reportPayResult(helper.context, resultStatus, helper.transactionId);

			if (TextUtils.equals(resultStatus, "9000")) {
				
			} else {
				if (TextUtils.equals(resultStatus, "8000")) {
					
				} else {
					
				}
			}
			break;
		case 2: // 微信支付
			helper.nonceStr = helper.createNonceStr();
			helper.timeStamp = String.valueOf(helper.getTimeStamp());
			// The id is the empty string when the prepay step failed, because PrepayTask posts ""
			// in that case. The sign request still goes out with it.
			helper.prepayId=msg.obj.toString();
			helper.requestSign(helper.nonceStr, msg.obj.toString(), helper.timeStamp);
			break;
		default:
			break;
		}
	}
}
