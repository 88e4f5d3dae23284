/*
 * Sets the registration sex to "2" and opens a GenderDialog bound to the activity's handler; the
 * matching listener does the same with "1".
 */
package com.example.ailpro.activity;

import android.view.View;

import com.example.ailpro.view.GenderDialog;

class RegisterSexTwoClickListener implements View.OnClickListener {
	final RegisterActivity activity;

	RegisterSexTwoClickListener(final RegisterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(final View v) {

		activity.sex = "2";
		new GenderDialog(activity, activity.handler);
	}
}
