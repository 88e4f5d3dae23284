/*
 * Holds the icon of one ImageGridAdapter2 cell, kept in the cell's tag.
 */
package com.example.ailpro.adapter;

import android.widget.ImageView;

public final class ImageHolder {
	final ImageGridAdapter2 owner;
	public ImageHolder(ImageGridAdapter2 adapter)
	{
		this.owner = adapter;
	}
	public ImageView icon;
}
