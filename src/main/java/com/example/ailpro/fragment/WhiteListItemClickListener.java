/*
 * Opens the chat screen for the tapped user in WhiteListFragment's list, which has no header row,
 * passing uid, nickname and file name as extras.
 */
package com.example.ailpro.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.example.ailpro.activity.MsgActivity;
import com.example.ailpro.util.PrefsUtil;

class WhiteListItemClickListener implements OnItemClickListener {
	private final WhiteListFragment fragment;

	WhiteListItemClickListener(WhiteListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position,
			long id) {
		// the footer row sits after the last user
		if (position != fragment.adapter.getCount()) {
			// The stored chat target keys are cleared before the new target is passed in the
			// intent extras.
			PrefsUtil.putString(fragment.getActivity(), "to_uid", "");
			PrefsUtil.putString(fragment.getActivity(), "to_name", "");
			PrefsUtil.putString(fragment.getActivity(), "imgurl", "");
			Intent intent = new Intent(fragment.getActivity(), MsgActivity.class);
			intent.putExtra("toUid", fragment.adapter.getUser(position)
					.getUid());
			intent.putExtra("to_name", fragment.adapter.getUser(position)
					.getNickname());
			// Here the image extra comes from getFilename, whereas the listeners for the lists
			// with a header use getImgurl.
			intent.putExtra("imgurl", fragment.adapter.getUser(position)
					.getFilename());
			fragment.startActivity(intent);
		}

	}
}
