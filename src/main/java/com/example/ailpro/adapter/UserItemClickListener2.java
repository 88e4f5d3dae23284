/*
 * Avatar click handler that opens Info_DetailsActivity with the "uid" extra of the UserInfo at its
 * stored position, reading the adapter's list at click time rather than at bind time.
 */
package com.example.ailpro.adapter;

import android.content.Intent;
import android.view.View;

import com.example.ailpro.activity.Info_DetailsActivity;
import com.example.ailpro.model.UserInfo;

class UserItemClickListener2 implements View.OnClickListener {

	private final int position;

	UserItemClickListener2(UserInfoAdapter userInfoAdapter, int position) {
		this.owner = userInfoAdapter;
		this.position = position;
	}

	final UserInfoAdapter owner;

	@Override
	public void onClick(View v) {

		Intent i = new Intent(owner.context, Info_DetailsActivity.class);
		i.putExtra("uid", ((UserInfo) owner.items.get(position)).getUid());
		owner.context.startActivity(i);

	}

}
