/*
 * Opens ReMenActivity from the search screen on click. The intent carries no extras, so nothing
 * from this screen is passed along.
 */
package com.example.ailpro.main;

import android.content.Intent;
import android.view.View;

import com.example.ailpro.activity.ReMenActivity;

class ReMenClickListener implements View.OnClickListener {

	final SearchFragmentActivity activity;

	ReMenClickListener(SearchFragmentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.startActivity(new Intent(activity, ReMenActivity.class));
	}
}
