/*
 * Click listener bound to one pager page's title. It opens HuatiContentActivity with the id of the
 * topic at the position fixed when the listener was built.
 */
package com.example.ailpro.activity;

import android.content.Intent;
import android.view.View;

import com.example.ailpro.model.Topic;

class TopicClickListener implements View.OnClickListener {
	final HuatiTopicListener listener;
	/**
	 * Fixed when onPageChanged attaches this listener, so each title keeps its own index even
	 * after loadedPages moves on.
	 */
	private final int position;

	TopicClickListener(HuatiTopicListener huatiTopicListener, int position) {
		this.listener = huatiTopicListener;
		this.position=position;
	}

	@Override
	public void onClick(View v) {
		Intent intent=new Intent(listener.activity.context5,HuatiContentActivity.class);
		intent.putExtra("id", ((Topic) listener.activity. topics.get(position)).getId());
		listener.activity.startActivity(intent);
		
	}

}
