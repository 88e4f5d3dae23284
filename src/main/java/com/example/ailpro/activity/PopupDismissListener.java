/*
 * Whenever TestMainActivity's popup closes, by any route, its arrow icon is hidden, the same as
 * MenuItemListener does on item taps.
 */
package com.example.ailpro.activity;

import android.view.View;
import android.widget.PopupWindow;

class PopupDismissListener implements PopupWindow.OnDismissListener {
	final TestMainActivity activity;

	PopupDismissListener(TestMainActivity activity) {
		this.activity = activity;

	}

	@Override
	public void onDismiss() {
		activity.arrowIcon.setVisibility(View.GONE);
	}
}
