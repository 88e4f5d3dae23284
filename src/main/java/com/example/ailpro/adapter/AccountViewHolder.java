/*
 * Caches the name and avatar views of one account row so AccountAdapter.getView can rebind a
 * recycled row through its tag.
 */
package com.example.ailpro.adapter;

import android.widget.ImageView;
import android.widget.TextView;

public final class AccountViewHolder {
	final AccountAdapter adapter;

	ImageView avatarView;
	
	public TextView nameView;
	
	
	public AccountViewHolder(AccountAdapter accountAdapter) {
		adapter = accountAdapter;

	}

 
}
