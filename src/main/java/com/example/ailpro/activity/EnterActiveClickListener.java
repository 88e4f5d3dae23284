/*
 * Click listener that opens ActiveEnterActivity with the current activity id as the "id" extra,
 * but only when sign-up is open and the id is not blank.
 */
package com.example.ailpro.activity;

import android.content.Intent;
import android.view.View;

import com.example.ailpro.util.AppUtils;

class EnterActiveClickListener implements View.OnClickListener {
	final ActiveDetailsActivity activity;

	EnterActiveClickListener(ActiveDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// If either condition fails, the click is ignored silently and the user gets no message.
		if (activity.signupOpen && !AppUtils.isBlank(activity.activityId)) {
			Intent intent = new Intent(activity, ActiveEnterActivity.class);
			intent.putExtra("id", activity.activityId);
			activity.startActivity(intent);
		}
	}
}
