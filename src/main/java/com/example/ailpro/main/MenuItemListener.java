/*
 * Handles the popup menu: any click hides the menu badge, then items 0, 1 and 2 open the account,
 * member service and settings screens.
 */
package com.example.ailpro.main;

import android.content.Intent;
import android.view.View;

import com.example.ailpro.activity.MemberServiceActivity;
import com.example.ailpro.activity.MyAccountActivity;
import com.example.ailpro.activity.SetActivity;
import com.example.ailpro.model.ActionItem;
import com.example.ailpro.view.OnActionItemClickListener;

class MenuItemListener implements OnActionItemClickListener {

	final FjFragmentActivity activity;

	MenuItemListener(FjFragmentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onActionItemClick(ActionItem item, int position) {
		// This runs before the switch, so the badge is hidden even for a position outside 0 to 2,
		// which opens nothing.
		activity.menuBadge.setVisibility(View.GONE);
		switch (position) {
		case 0:
			activity.startActivity(new Intent(activity, MyAccountActivity.class));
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
