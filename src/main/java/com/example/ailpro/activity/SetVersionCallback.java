package com.example.ailpro.activity;

import cn.cynonex.util.HttpCallback2;

class SetVersionCallback implements HttpCallback2 {
	final SetActivity activity;

	SetVersionCallback(SetActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(String response) {
		activity.handler.obtainMessage(1, response).sendToTarget();
	}
}
