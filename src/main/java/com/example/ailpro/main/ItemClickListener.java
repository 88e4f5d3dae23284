/*
 * Opens a message screen for the user in the clicked list row, taking uid, nickname and image URL
 * from the activity's adapter.
 */
package com.example.ailpro.main;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.example.ailpro.activity.MsgActivity;

class ItemClickListener implements AdapterView.OnItemClickListener {

	final SsFragmentActivity activity;

	ItemClickListener(SsFragmentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// A position equal to getCount lies past the adapter's last user, so that click starts
		// nothing. Every other position is looked up in the adapter.
		if (position != activity.adapter.getCount()) {
			Intent iMsg = new Intent(activity, MsgActivity.class);

			iMsg.putExtra("toUid",
					activity.adapter.getUser(position).getUid());
			iMsg.putExtra("to_name",
					activity.adapter.getUser(position).getNickname());
			iMsg.putExtra("imgurl",
					activity.adapter.getUser(position).getImgurl());
			activity.startActivity(iMsg);
		}
	}
}
