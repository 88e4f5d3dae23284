/*
 * Caches the child views of one border row and is stored as the row's tag, so
 * BorderAdapter.getView can rebind recycled rows without searching the layout again.
 */
package com.example.ailpro.adapter;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

class BorderViewHolder {
	ImageView thumb;
	TextView title;
	CheckBox checkBox;
	RelativeLayout container;
	final BorderAdapter adapter;
	
	BorderViewHolder(BorderAdapter adapter) {
		this.adapter = adapter;
	}
}
