/*
 * Sets the registration sex to "1" and opens a GenderDialog bound to the activity's handler; the
 * matching listener does the same with "2".
 */
package com.example.ailpro.activity;

import android.view.View;

import com.example.ailpro.view.GenderDialog;

class RegisterSexOneClickListener implements View.OnClickListener {
	final RegisterActivity activity;

	RegisterSexOneClickListener(final RegisterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(final View v) {

		activity.sex = "1";
		new GenderDialog(activity, activity.handler);
	}
}
