/*
 * Opens MyXdActivity on every click. When the static xdBadge is showing, it first sets the "XD"
 * preference to "0" and hides the badge, undoing what CardReceiver set. A null badge skips only
 * that clearing step.
 */
package com.example.ailpro.activity;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.example.ailpro.util.PrefsUtil;

class XdClickListener implements OnClickListener {
	final TestMainActivity activity;

	XdClickListener(TestMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (TestMainActivity.xdBadge != null) {
			if (TestMainActivity.xdBadge.getVisibility() == View.VISIBLE) {
                PrefsUtil.putString(
                        this.activity, "XD", "0");
				TestMainActivity.xdBadge.setVisibility(View.GONE);
			}
		}
		this.activity.startActivity(new Intent(this.activity,
                MyXdActivity.class));
	}
}
