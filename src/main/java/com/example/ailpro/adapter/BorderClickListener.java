/*
 * Click handler for a border row container: parses the container's numeric tag (list position plus
 * one) and hands it, with the view, to BorderAdapter.checkItemPower.
 */
package com.example.ailpro.adapter;

import android.view.View;

class BorderClickListener implements View.OnClickListener {

	final BorderAdapter adapter;
	BorderClickListener(BorderAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		int viewid = Integer.parseInt(v.getTag().toString());
		adapter.checkItemPower(viewid, v);
	}

}
