/*
 * Holds the title view and the PredicateLayout of one row for ImageListAdapter, which owns it.
 */
package com.example.ailpro.adapter;

import android.widget.TextView;

import com.example.ailpro.xdimg.PredicateLayout;

public final class ItemHolder {

	public TextView title;
	PredicateLayout layout;
	
	final ImageListAdapter owner;

	public ItemHolder(ImageListAdapter owner) {
		this.owner = owner;
	}
}
