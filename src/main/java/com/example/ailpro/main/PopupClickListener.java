/*
 * Each click creates a new CropChoiceDialog for the activity, with null and 0 as the other
 * arguments; no reference to it is kept.
 */
package com.example.ailpro.main;

import android.view.View;

import com.example.ailpro.view.CropChoiceDialog;

class PopupClickListener implements View.OnClickListener {

	final WdFragmentActivity activity;

	PopupClickListener(WdFragmentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		new CropChoiceDialog(activity, null, 0);
	}
}
