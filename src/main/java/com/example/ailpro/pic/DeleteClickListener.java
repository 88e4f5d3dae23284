package com.example.ailpro.pic;

import android.view.View;

/**
 * Removes the shown picture from the pictures chosen for publishing; closes the preview when none
 * is left.
 */
class DeleteClickListener implements View.OnClickListener {

	final PhotoActivity activity;

	DeleteClickListener(PhotoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		int index = activity.pageIndex;
		activity.bitmaps.remove(index);
		activity.paths.remove(index);
		activity.selectedIndex--;
		BitmapLoader.loadedBitmaps.remove(index);
		BitmapLoader.loadedPaths.remove(index);
		BitmapLoader.selectedIndex = activity.selectedIndex;

		if (activity.bitmaps.size() == 0) {
			activity.finish();
			return;
		}
		activity.views.remove(index);
		activity.pagerAdapter.notifyDataSetChanged();
		activity.pageIndex = activity.pager.getCurrentItem();
	}
}
