/*
 * Opens LoginActivity and finishes RegisterActivity, so registration is removed from the back
 * stack.
 */
package com.example.ailpro.activity;

import android.content.Intent;
import android.view.View;

class RegisterLoginClickListener implements View.OnClickListener {
	final RegisterActivity activity;

	RegisterLoginClickListener(final RegisterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(final View v) {
		final Intent intent = new Intent(activity, LoginActivity.class);
		activity.startActivity(intent);
		activity.finish();
	}
}
