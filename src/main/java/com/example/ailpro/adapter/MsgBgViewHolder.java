/*
 * Caches the child views of one MsgBgAdapter row, including its download icon and progress bar, so
 * recycled rows can be rebound without fresh lookups.
 */
package com.example.ailpro.adapter;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

class MsgBgViewHolder {
	ImageView thumb;
	ImageView download_icon;
	ProgressBar progress_bar;
	CheckBox checkBox;
	RelativeLayout container;
	final MsgBgAdapter adapter;

	MsgBgViewHolder(MsgBgAdapter adapter) {
		this.adapter = adapter;
	}

}
