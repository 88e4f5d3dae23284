/*
 * Puts merry "3" on the activity's shared nextIntent and starts it. The shared intent keeps only
 * the merry value set by the last click.
 */
package com.example.ailpro.activity;

import android.view.View;

class MerryThreeClickListener implements View.OnClickListener {
	final Requset_More_MerryActivity activity;

	MerryThreeClickListener(final Requset_More_MerryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(final View v) {
		activity.nextIntent.putExtra("merry", "3");
		activity.startActivity(activity.nextIntent);

	}
}
