/*
 * Holds one AccountListAdapter row's views, found once when the row is inflated and kept as its
 * tag so recycled rows reuse them.
 */
package com.example.ailpro.adapter;

import android.view.View;
import android.widget.TextView;

import com.example.ailpro.view.CircleImageView;

public final class AccountViewHolder2 {

	public TextView nameView;
	public TextView coinView;
	public TextView payTimeView;
	public TextView monthView;
	public CircleImageView avatarView;
	View dividerView;
	final AccountListAdapter adapter;

	public AccountViewHolder2( AccountListAdapter accountListAdapter) {
		adapter = accountListAdapter;
	}
}
