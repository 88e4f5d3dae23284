/*
 * Caches one grid cell's container, check label and thumbnail views, plus the adapter that created
 * it, so recycled cells can be rebound through the view tag.
 */
package com.example.ailpro.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class ImageGridHolder{
	LinearLayout container;
	TextView checkLabel;
	ImageView thumbnail;
	final ImageGridAdapter adapter;

	ImageGridHolder(ImageGridAdapter adapter){
		this.adapter = adapter;
	}
}
