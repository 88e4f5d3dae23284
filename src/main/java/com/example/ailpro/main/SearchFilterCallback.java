/*
 * Shows the part of a confirmed title before the first "-" as the province text, e.g. "A-B" gives
 * "A"; a title without "-" is shown whole.
 */
package com.example.ailpro.main;

import com.example.ailpro.callback.ConfirmCallback;

class SearchFilterCallback implements ConfirmCallback {

	final SearchFragmentActivity activity;

	SearchFilterCallback(SearchFragmentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onConfirm(String title) {
		String prov=title.split("-")[0];
		activity.provinceText.setText(prov);
		
	}

}
