package com.example.ailpro.pic;

import android.view.View;

class NextClickListener implements View.OnClickListener {

	final PhotoActivity activity;

	NextClickListener(PhotoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// the pager keeps the index within its pages
		activity.pager.setCurrentItem(activity.pageIndex + 1);
	}
}
