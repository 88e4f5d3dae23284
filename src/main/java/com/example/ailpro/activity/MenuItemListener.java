/*
 * Handles taps in TestMainActivity's popup action menu. The arrow icon is hidden first. Position 0
 * then opens MyAccountActivity, 1 opens MemberServiceActivity and 2 opens SetActivity; any other
 * position only hides the arrow.
 */
package com.example.ailpro.activity;

import android.content.Intent;
import android.view.View;

import com.example.ailpro.model.ActionItem;
import com.example.ailpro.view.OnActionItemClickListener;

class MenuItemListener implements OnActionItemClickListener {
	final TestMainActivity activity;

	MenuItemListener(TestMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onActionItemClick(ActionItem actionItem, int position) {
        activity.arrowIcon.setVisibility(View.GONE);
		switch (position) {
		case 0:
			activity.startActivity(new Intent(activity,
                    MyAccountActivity.class));
			break;

		case 1:
			activity.startActivity(new Intent(activity,
					MemberServiceActivity.class));
			break;

		case 2:
			activity.startActivity(new Intent(activity, SetActivity.class));
			break;
		}
	}
}
