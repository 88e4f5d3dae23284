/*
 * Caches the nickname, gift, activity, rank and avatar views of one TopLevelAdapter row so
 * recycled rows are rebound through their tag.
 */
package com.example.ailpro.adapter;

import android.widget.TextView;

import com.example.ailpro.view.CircleImageView;

public final class TopLevelViewHolder {
	final TopLevelAdapter adapter;

	public TextView nicknameView;
	public TextView giftView;
	public TextView activityView;
	public TextView rankView;
	public CircleImageView avatarView;

	public TopLevelViewHolder(TopLevelAdapter topLevelAdapter) {
		adapter = topLevelAdapter;

	}

}
