/*
 * Caches the nickname, time and badge views of one UserListAdapter row so a recycled row is
 * rebound through its tag.
 */
package com.example.ailpro.adapter;

import android.widget.TextView;

public final class UserListViewHolder {
	final UserListAdapter adapter;

	public TextView nicknameView;
	public TextView timeView;
	public TextView charmBadge;

	public UserListViewHolder(UserListAdapter userListAdapter) {
		adapter = userListAdapter;

	}

}
