/*
 * Opens Info_DetailsActivity for the user at the captured UserAdapter2 position, passing that
 * user's uid as the "uid" extra. UserAdapter2 attaches it in mode 1 when the permission check
 * passes.
 */
package com.example.ailpro.adapter;

import android.content.Intent;
import android.view.View;

import com.example.ailpro.activity.Info_DetailsActivity;
import com.example.ailpro.model.UserInfo;

class UserProfileClickListener implements View.OnClickListener {
	final UserAdapter2 owner;
	private final int position;

	UserProfileClickListener(final UserAdapter2 adapter, final int pos) {
		super();
		owner = adapter;
		position = pos;
	}

	public void onClick(final View v) {
		Intent intent = new Intent(owner.context, Info_DetailsActivity.class);
		intent.putExtra("uid", ((UserInfo) owner.users.get(position)).getUid());
		owner.context.startActivity(intent);
	}
}
