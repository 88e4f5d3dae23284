/*
 * Handles row taps in WhiteListMeFragment's list, which has a header row. If the permission check
 * passes, a tapped user row opens MsgActivity with that user's uid, nickname and image URL. If it
 * fails, any tap opens VipPtActivity.
 */
package com.example.ailpro.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.example.ailpro.activity.MsgActivity;
import com.example.ailpro.activity.VipPtActivity;
import com.example.ailpro.util.PermissionChecker;
import com.example.ailpro.util.PrefsUtil;

class WhiteListMeItemClickListener implements OnItemClickListener {
	private final WhiteListMeFragment fragment;

	WhiteListMeItemClickListener(WhiteListMeFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position,
			long id) {
		if (PermissionChecker.checkPermission(fragment.getActivity(),
				PermissionChecker.FEATURE_99)) {
			// position 0 is the header row, the footer row comes after the last user
			if (position != 0 && position != fragment.adapter.getCount() + 1) {
				// The stored chat target keys are cleared before the new target is passed in the
				// intent extras below.
				PrefsUtil.putString(fragment.getActivity(), "to_uid", "");
				PrefsUtil.putString(fragment.getActivity(), "to_name", "");
				PrefsUtil.putString(fragment.getActivity(), "imgurl", "");
				Intent intent = new Intent(fragment.getActivity(), MsgActivity.class);
				// Users are offset by the header: with 4 users, positions 1 to 4 open users 0 to 3
				// through position - 1, and position 5 is skipped.
				intent.putExtra("toUid", fragment.adapter.getUser(position - 1)
						.getUid());
				intent.putExtra("to_name", fragment.adapter
						.getUser(position - 1).getNickname());
				intent.putExtra("imgurl", fragment.adapter
						.getUser(position - 1).getImgurl());
				fragment.startActivity(intent);
			}
		} else {
			// Reached for any row, header and footer included, when the permission check fails.
			Intent intent = new Intent(fragment.getActivity(), VipPtActivity.class);
			fragment.startActivity(intent);
		}
	}
}
