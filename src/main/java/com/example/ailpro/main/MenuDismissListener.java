/*
 * Hides MsgFragmentActivity's menu button whenever the popup menu closes, as MenuActionListener
 * does when an entry is chosen.
 */
package com.example.ailpro.main;

import android.view.View;
import android.widget.PopupWindow;

class MenuDismissListener implements PopupWindow.OnDismissListener{
	final MsgFragmentActivity activity;
	MenuDismissListener(MsgFragmentActivity activity){
		this.activity=activity;
	}
	@Override
	public void onDismiss() {
		activity.menuButton.setVisibility(View.GONE);	
	}

}
