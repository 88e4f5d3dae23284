/*
 * Routes taps in MyDynamicActivity: back closes it, the talk and sq buttons move both the
 * indicator and the pager to page 0 or 1, and the publish button opens PublishedActivity.
 */
package com.example.ailpro.main;

import android.content.Intent;
import android.view.View;

import com.example.ailpro.R;
import com.example.ailpro.pic.PublishedActivity;

class MyDynamicClickListener implements View.OnClickListener {

	final MyDynamicActivity activity;

	MyDynamicClickListener(MyDynamicActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_back:
			activity.finish();
			break;
		case R.id.btn_talk:
			// The indicator is set before the page switch so the two stay in step; any other view
			// id does nothing.
			activity.updateIndicator(0);
			activity.pager.setCurrentItem(0);
			break;
		case R.id.btn_sq:
			activity.updateIndicator(1);
			activity.pager.setCurrentItem(1);
			break;
		case R.id.btn_pub_talk:
			activity.startActivity(new Intent(activity, PublishedActivity.class));
			break;
		default:
			break;
		}

	}

}
