/*
 * Passes the reset-pay-password reply to HBaoActivity's payHandler as message 10, where
 * PayPasswordHandler parses it.
 */
package com.example.ailpro.activity;

import cn.cynonex.util.HttpCallback2;

class ResetPasswordCallback implements HttpCallback2 {
	final PayPasswordHandler handler;

	ResetPasswordCallback(PayPasswordHandler handler) {
		this.handler = handler;
	}

	@Override
	public void onResponse(String t) {		
		handler.activity.payHandler.obtainMessage(10,t).sendToTarget();
	}

}
