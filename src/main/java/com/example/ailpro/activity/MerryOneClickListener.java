/*
 * Puts merry "1" on the activity's shared nextIntent and starts it. Each merry button overwrites
 * the same key, so only the last value is sent.
 */
package com.example.ailpro.activity;

import android.view.View;

class MerryOneClickListener implements View.OnClickListener {
	final Requset_More_MerryActivity activity;

	MerryOneClickListener(final Requset_More_MerryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(final View v) {
		activity.nextIntent.putExtra("merry", "1");
		activity.startActivity(activity.nextIntent);

	}
}
