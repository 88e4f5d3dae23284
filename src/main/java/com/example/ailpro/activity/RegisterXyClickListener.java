/*
 * Opens RegisterXyActivity on top of registration without finishing it, so returning shows the
 * registration form again.
 */
package com.example.ailpro.activity;

import android.content.Intent;
import android.view.View;

class RegisterXyClickListener implements View.OnClickListener {
	final RegisterActivity activity;

	RegisterXyClickListener(final RegisterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(final View v) {
		final Intent next = new Intent(activity, RegisterXyActivity.class);
		activity.startActivity(next);
	}
}
