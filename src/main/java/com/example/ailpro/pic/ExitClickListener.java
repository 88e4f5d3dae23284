/*
 * Routes a click on its view to the publish screen's exit confirmation.
 */
package com.example.ailpro.pic;

import android.view.View;

class ExitClickListener implements View.OnClickListener {

	final PublishedActivity activity;

	ExitClickListener(PublishedActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		this.activity.confirmExit();
	}
}
