/*
 * Opens the detail screen for the user at a fixed talkList index when a topic avatar is clicked.
 */
package com.example.ailpro.main;

import android.content.Intent;
import android.view.View;

import com.example.ailpro.activity.Info_DetailsActivity;

class DetailsClickListener implements View.OnClickListener {

	final WdHandler holder;

	DetailsClickListener(WdHandler holder, int position) {
		this.holder = holder;
		this.position = position;
	}

	/**
	 * This is an index into talkList that is read at click time, so the list must still hold this
	 * index when the row is clicked.
	 */
	private final int position;

	@Override
	public void onClick(View v) {
		Intent iDeatils = new Intent(holder.activity,
				Info_DetailsActivity.class);
		iDeatils.putExtra("uid", holder.activity.talkList.get(position).getUid());
		holder.activity.startActivity(iDeatils);
	}
}
