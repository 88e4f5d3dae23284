/*
 * Posts each tap to the pager's host handler. Position 20 sends what 102 with the Integer 21. Any
 * other position sends what 101 with the 1-based number as a String: position 4 gives "05",
 * position 11 gives "12".
 */
package com.example.ailpro.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

class PagerItemClickListener implements OnItemClickListener {
	private final AllMsgFragment pager;

	PagerItemClickListener(AllMsgFragment pager) {
		this.pager = pager;
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position,
			long id) {
		if (position == 20) {
			pager.hostHandler.obtainMessage(102, position+1).sendToTarget();
		} else {
			// two-digit, zero-padded item number
			String result = (position+1) > 9 ? ((position+1) + "") : ("0" + (position+1));
			// The receiver gets a String here but an Integer with what 102.
			pager.hostHandler.obtainMessage(101, result).sendToTarget();
		}
	}
}
