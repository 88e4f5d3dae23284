/*
 * Caches the child views of one SlideDetailAdapter row so a recycled SlideView is rebound through
 * its tag. The cached views include the delete container, whose tag carries the row's uid, and the
 * CircleImageView, whose payLevel and imgsEmpty fields are set on each bind.
 */
package com.example.ailpro.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.ailpro.view.CircleImageView;

public final class SlideDetailViewHolder {
	final SlideDetailAdapter adapter;
	public TextView nameView;
	public TextView timeView;
	public TextView ageView;
	public TextView incomeView;
	public TextView heightView;
	public TextView provinceView;
	public TextView newCountView;
	public ViewGroup clickableContainer;
	public CircleImageView avatarView;
	public ImageView newIcon;
	
	public SlideDetailViewHolder(SlideDetailAdapter slideDetailAdapter) {
		adapter = slideDetailAdapter;

	}

}
