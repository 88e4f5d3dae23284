package com.example.ailpro.pic;

import android.view.View;

class ConfirmClickListener implements View.OnClickListener {

	final ImageGridActivity activity;

	ConfirmClickListener(ImageGridActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
