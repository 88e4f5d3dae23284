package com.example.ailpro.pic;

import android.widget.ImageView;

class ViewHolder {

	ImageView imageView;

	final PublishedImageAdapter adapter;

	ViewHolder(PublishedImageAdapter adapter) {
		this.adapter = adapter;
	}
}
