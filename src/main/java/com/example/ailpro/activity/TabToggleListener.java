/*
 * Each click flips TestMainActivity's tab host between the "xd" and "xd2" tabs, and useXd2Tab
 * records which one is now showing; for example, false switches to "xd2" and becomes true.
 */
package com.example.ailpro.activity;

import android.view.View;
import android.view.View.OnClickListener;

class TabToggleListener implements OnClickListener {
	final TestMainActivity activity;

	TabToggleListener(TestMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (this.activity.useXd2Tab) {
			this.activity.tabHost.setCurrentTabByTag("xd");
			this.activity.useXd2Tab = false;
		} else {
			this.activity.tabHost.setCurrentTabByTag("xd2");
			this.activity.useXd2Tab = true;
		}
	}
}
