/*
 * Posts each grid tap to the host handler with obj position+21, boxed as an Integer: position 20
 * sends what 102 with 41, and any other position sends what 101 (position 0 gives 21).
 */
package com.example.ailpro.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

class GridItemClickListener implements OnItemClickListener {
	private final GridFragment fragment;

	GridItemClickListener(GridFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position,
			long id) {
		if (position == 20) {
			fragment.hostHandler.obtainMessage(102, position+21).sendToTarget();
		} else {
			fragment.hostHandler.obtainMessage(101, position+21).sendToTarget();
		}

	}
}
