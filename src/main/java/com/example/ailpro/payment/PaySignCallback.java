/*
 * Handles the signing server's reply. It hides the loading dialog, reads the JSON field "sign" and
 * passes it to startPay. A reply that is malformed or has no "sign" field is only printed, so no
 * payment request is sent.
 */
package com.example.ailpro.payment;

import cn.cynonex.util.HttpCallback2;

import com.example.ailpro.view.LoadingHelper;

import org.json.JSONObject;

class PaySignCallback implements HttpCallback2 {

	final WeChatPay helper;
	
	PaySignCallback(WeChatPay pay) {
		super();
		helper=pay;
	}

	@Override
	public void onResponse(String response) {
		LoadingHelper.dismiss();
		try {
			JSONObject json = new JSONObject(response);
			helper.startPay(json.getString("sign"));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
