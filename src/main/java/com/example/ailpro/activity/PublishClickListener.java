/*
 * Click handler in TestMainActivity that opens PublishedActivity, the same screen TalkFragment's
 * publish button opens. It keeps no state of its own.
 */
package com.example.ailpro.activity;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.example.ailpro.pic.PublishedActivity;

class PublishClickListener implements OnClickListener {

	final TestMainActivity activity;
	

	PublishClickListener(TestMainActivity activity) {
		this.activity = activity;
	}

	

	@Override
	public void onClick(View v) {
		activity.startActivity(new Intent(activity,
				PublishedActivity.class));
	}
}
