/*
 * Turns the server's JSON reply to a publish request into a message for the publish screen's
 * handler, so the follow-up work runs on that handler's thread. A resultNo of "1" sends message 13
 * and anything else sends 14, each carrying resultInfo. A reply that fails to parse, or that lacks
 * either key, sends 14 with a fixed text.
 */
package com.example.ailpro.pic;

import com.example.ailpro.activity.BaseActivity;

import org.json.JSONException;
import org.json.JSONObject;

import cn.cynonex.util.HttpCallback;
import cn.cynonex.util.Logger;

class PublishCallback implements HttpCallback {

	final PublishRunnable runnable;

	PublishCallback(PublishRunnable runnable) {
		this.runnable = runnable;
	}

	@Override
	public void onResponse(String result) {

		Logger.debug(BaseActivity.TAG, "result---" + result);

		try {
			JSONObject json = new JSONObject(result);
			// getString throws JSONException when the key is missing, which sends control to the
			// catch block before any message is sent.
			Logger.debug(BaseActivity.TAG, "resultInfo---" + json.getString("resultInfo"));
			if (json.getString("resultNo").equals("1")) {
				this.runnable.listener.activity.handler
						.obtainMessage(13,
								json.getString("resultInfo").toString())
						.sendToTarget();
			} else {
				this.runnable.listener.activity.handler
						.obtainMessage(14,
								json.getString("resultInfo").toString())
						.sendToTarget();

			}
		} catch (JSONException e) {
			e.printStackTrace();
			this.runnable.listener.activity.handler.obtainMessage(14, "网络异常，请检查网络...").sendToTarget();
		}

	}

}
