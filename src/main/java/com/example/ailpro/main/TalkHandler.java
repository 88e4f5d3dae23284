/*
 * Chooses which talk to show, on the UI thread. Code 0 parses the latest talks with flag 0 and
 * starts loading the user's own topics. Code 1 parses those topics with flag 1 and shows whichever
 * side has content.
 */
package com.example.ailpro.main;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.example.ailpro.model.Talk;
import com.example.ailpro.parse.JsonParser;
import com.example.ailpro.util.AppUtils;
import com.example.ailpro.view.LoadingHelper;

import java.util.List;

class TalkHandler extends Handler {

	final WdFragmentActivity activity;

	TalkHandler(WdFragmentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			LoadingHelper.dismiss();
			String json = msg.obj.toString();
			activity.latestTalks = JsonParser.parseTalks(json, 0);

			// latestTalks must be set before loadMyTopic, because the message 1 reply reads it.
			activity.loadMyTopic(0);
			break;
		case 1:
			
			String jsString = msg.obj.toString();
			List<Talk> topics = JsonParser.parseTalks(jsString, 1);
			
			// There are four cases. Only latest talks shows the latest; only topics shows topics;
			// both compares the first item of each; neither shows emptyTalkLayout.
			if (topics.size() == 0 && activity.latestTalks.size() > 0) {
				activity.talkLayout.setVisibility(View.VISIBLE);
				activity.emptyTalkLayout.setVisibility(View.GONE);
				activity.showLatestTalk();
			} else if (topics.size() > 0 && activity.latestTalks.size() == 0) {
				activity.talkLayout.setVisibility(View.VISIBLE);
				activity.emptyTalkLayout.setVisibility(View.GONE);
				activity.showTopic(topics);
			} else if (topics.size() > 0 && activity.latestTalks.size() > 0) {
				activity.talkLayout.setVisibility(View.VISIBLE);
				activity.emptyTalkLayout.setVisibility(View.GONE);
				// When isTimeAfter returns true for latestTalks' first create time against the
				// first topic's, the latest talk is shown; otherwise the topics are.
				boolean isAfter = AppUtils.isTimeAfter(
						activity.latestTalks.get(0).getCreate_time(), topics
								.get(0).getCreate_time());
				if (isAfter) {
					activity.showLatestTalk();
				} else {
					activity.showTopic(topics);
				}
			} else {
				activity.talkLayout.setVisibility(View.GONE);
				activity.emptyTalkLayout.setVisibility(View.VISIBLE);
			}

			break;
		}
	}
}
