/*
 * Opens ImageGalleryActivity at a one-based position string for the clicked image.
 */
package com.example.ailpro.main;

import android.content.Intent;
import android.view.View;

import com.example.ailpro.activity.ImageGalleryActivity;

class ImageClickListener implements View.OnClickListener {

	final WdFragmentActivity activity;

	ImageClickListener(WdFragmentActivity activity, int position) {
		this.activity = activity;
		this.position = position;
	}

	private final int position;

	@Override
	public void onClick(View v) {
		Intent iGallery = new Intent(activity, ImageGalleryActivity.class);
		// Turns the zero-based index into one-based text, so index 0 is sent as "1".
		iGallery.putExtra("position", (position + 1) + "");
		activity.startActivity(iGallery);
	}
}
