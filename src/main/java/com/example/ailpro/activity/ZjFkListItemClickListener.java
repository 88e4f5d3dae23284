/*
 * Opens MsgActivity for the tapped user, passing that user's uid, nickname and file name as the
 * toUid, to_name and imgurl extras.
 */
package com.example.ailpro.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class ZjFkListItemClickListener implements AdapterView.OnItemClickListener {

	final ZjFkListActivity activity;

	ZjFkListItemClickListener(ZjFkListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent(activity, MsgActivity.class);
		// The adapter is read on each tap, so the data comes from the latest items given to it by
		// ZjFkListHandler.
		intent.putExtra("toUid", activity.adapter.getUserInfo(position).getUid());
		intent.putExtra("to_name", activity.adapter.getUserInfo(position).getNickname());
		intent.putExtra("imgurl", activity.adapter.getUserInfo(position).getFilename());
		activity.startActivity(intent);
	}
}
