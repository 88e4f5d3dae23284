package com.example.ailpro.pic;

import android.view.View;

/**
 * Adds the selected pictures to the ones chosen for publishing, up to 9, and closes the grid.
 */
class ConfirmListener implements View.OnClickListener {

	final ImageGridActivity activity;

	ConfirmListener(ImageGridActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		for (int i = 0; i < activity.adapter.selectedPaths.size(); i++) {
			if (BitmapLoader.loadedPaths.size() < 9) {
				BitmapLoader.loadedPaths.add(activity.adapter.selectedPaths.get(i));
			}
		}
		activity.finish();
	}
}
