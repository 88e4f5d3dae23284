/*
 * Caches the nickname, age, height, province, delete-container and avatar views of one
 * SlideListAdapter row so a recycled SlideView can be rebound through its tag.
 */
package com.example.ailpro.adapter;

import android.view.ViewGroup;
import android.widget.TextView;

import com.example.ailpro.view.CircleImageView;

public final class SlideViewHolder {
	final SlideListAdapter adapter;
	
	public TextView nicknameView;
	public TextView ageView;
	public TextView heightView;
	public TextView provinceView;
	public ViewGroup clickableContainer;
	public CircleImageView avatarView;
	
	public SlideViewHolder(SlideListAdapter slideListAdapter) {
		adapter = slideListAdapter;

	}

}
