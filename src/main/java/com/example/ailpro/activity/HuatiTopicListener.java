/*
 * Pager listener for the topic list. onPageChanged records the current page in loadedPages and
 * attaches a TopicClickListener to that page's title. An image click opens HuatiContentActivity
 * for the topic at loadedPages. Both use the page index as an index into activity.topics.
 */
package com.example.ailpro.activity;

import android.content.Intent;
import android.widget.TextView;

import com.example.ailpro.R;
import com.example.ailpro.model.Topic;
import com.example.ailpro.xdimg.PhotoListener;

class HuatiTopicListener implements PhotoListener {

	final HuatiActivity activity;

	HuatiTopicListener(HuatiActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onImageClick(int position) {
		Intent intent=new Intent(activity.context5,HuatiContentActivity.class);
		// Uses loadedPages rather than the clicked position, so it opens the topic of the page
		// last reported by onPageChanged.
		intent.putExtra("id", ((Topic) activity.topics.get(activity.loadedPages)).getId());
		activity.startActivity(intent);

	}

	@Override
	public void onPageChanged(int position) {
		activity.loadedPages=position;
		// The page view is looked up by child index equal to the page position.
		TextView topicTitle=(TextView) activity. pager.getChildAt(position).findViewById(R.id.topic_title);		
		topicTitle.setOnClickListener(new TopicClickListener(this,position));	
	}
	
	@Override
	public void onPageIdle(int position) {
		
	}

	

}
