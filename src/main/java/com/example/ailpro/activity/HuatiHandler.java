/*
 * Handles message 1 from HuatiCallback. It dismisses the loading indicator, parses the topic list
 * from the response text into activity.topics, and passes that list to addTopicViews. Other
 * message codes are ignored.
 */
package com.example.ailpro.activity;

import android.os.Handler;
import android.os.Message;

import com.example.ailpro.parse.JsonParser;
import com.example.ailpro.view.LoadingHelper;

class HuatiHandler extends Handler {

	final HuatiActivity activity;

	HuatiHandler(HuatiActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			LoadingHelper.dismiss();
			String response = msg.obj.toString();
			activity.topics = JsonParser.parseTopics(response);
			activity. addTopicViews(activity.topics);
			break;

		default:
			break;
		}
	}

}
