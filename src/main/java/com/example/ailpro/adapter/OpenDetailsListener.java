/*
 * Opens Info_DetailsActivity for the user at a fixed list position and passes that user's uid as
 * the "uid" extra. UserAdapter attaches one of these listeners to each row's avatar.
 */
package com.example.ailpro.adapter;

import android.content.Intent;
import android.view.View;

import com.example.ailpro.activity.Info_DetailsActivity;

class OpenDetailsListener implements View.OnClickListener {
	private final int position;

	final UserAdapter adapter;
	OpenDetailsListener(UserAdapter userAdapter,int position) {
		adapter=userAdapter;
		this.position=position;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(adapter.context2,Info_DetailsActivity.class);
		intent.putExtra("uid",adapter.users.get(position).getUid());
		adapter.context2.startActivity(intent);
	}
}
