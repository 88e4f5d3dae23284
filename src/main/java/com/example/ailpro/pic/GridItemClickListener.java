/*
 * Handles taps on the publish screen's thumbnail grid.
 */
package com.example.ailpro.pic;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.example.ailpro.view.CropChoiceDialog;

class GridItemClickListener implements AdapterView.OnItemClickListener {

	final PublishedActivity activity;

	GridItemClickListener(PublishedActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
		// The adapter adds one cell after the loaded bitmaps, so a position equal to their count
		// is the add cell. That cell opens a CropChoiceDialog wired to the activity handler.
		if (position == BitmapLoader.loadedBitmaps.size()) {

			new CropChoiceDialog(this.activity, this.activity.handler, 10);
		} else {
			Intent intent = new Intent(this.activity, PhotoActivity.class);
			// Passes the tapped index under an empty-string key, which PhotoActivity reads back to
			// choose its first page.
			intent.putExtra("", position);
			this.activity.startActivity(intent);
		}
	}
	
}
