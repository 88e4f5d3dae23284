/*
 * Opens the screen for the entry chosen in MsgFragmentActivity's popup menu. The activity's menu
 * button is hidden first, whatever position was chosen.
 */
package com.example.ailpro.main;

import android.content.Intent;
import android.view.View;

import com.example.ailpro.activity.MemberServiceActivity;
import com.example.ailpro.activity.MyAccountActivity;
import com.example.ailpro.activity.SetActivity;
import com.example.ailpro.model.ActionItem;
import com.example.ailpro.view.OnActionItemClickListener;

class MenuActionListener implements OnActionItemClickListener{
	final MsgFragmentActivity activity;
	MenuActionListener(MsgFragmentActivity activity){
		this.activity=activity;
	}
	@Override
	public void onActionItemClick(ActionItem action, int position) {
		Intent intent;
		activity.menuButton.setVisibility(View.GONE);
		// Positions 0, 1 and 2 open the account, member-service and settings screens. Any other
		// position starts nothing, though the menu button has already been hidden.
		switch (position) {
		case 0:
			intent = new Intent(activity,
					MyAccountActivity.class);
			activity.startActivity(intent);
			break;
		case 1:
			intent = new Intent(activity,
					MemberServiceActivity.class);
			activity.startActivity(intent);
			break;
		case 2:
			intent = new Intent(activity,
					SetActivity.class);
			activity.startActivity(intent);
			break;
		}
	}

}
