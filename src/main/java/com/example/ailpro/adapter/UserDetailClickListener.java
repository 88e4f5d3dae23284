/*
 * Opens Info_DetailsActivity for the SlideDetailAdapter user at the position captured when the
 * listener was bound, sending its to_uid as the "uid" extra. The user is read from adapter.users
 * at tap time.
 */
package com.example.ailpro.adapter;

import android.content.Intent;
import android.view.View;

import com.example.ailpro.activity.Info_DetailsActivity;
import com.example.ailpro.model.UserInfo;

class UserDetailClickListener implements View.OnClickListener {
	final SlideDetailAdapter adapter;
	private final int position;

	UserDetailClickListener(SlideDetailAdapter slideDetailAdapter,int position) {
		adapter = slideDetailAdapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		Intent uIntent = new Intent(adapter.context, Info_DetailsActivity.class);
		uIntent.putExtra("uid", ((UserInfo)(adapter.users.get(position))).getTo_uid());
		adapter.context.startActivity(uIntent);
	}
}
