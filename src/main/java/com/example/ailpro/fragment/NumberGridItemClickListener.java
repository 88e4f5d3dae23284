/*
 * Reports a tap at position p as p + 1 to the host handler. Position 20 sends what 102 with the
 * Integer 21. Any other position sends what 101 with a two-character String, so position 4 gives
 * "05" and position 12 gives "13".
 */
package com.example.ailpro.fragment;

import android.view.View;
import android.widget.AdapterView;

class NumberGridItemClickListener implements AdapterView.OnItemClickListener {
	final NumberGridFragment outer;

	NumberGridItemClickListener(NumberGridFragment outer) {
		this.outer = outer;
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		if (position == 20) {
			outer.hostHandler.obtainMessage(102, position + 1).sendToTarget();
		} else {
			// numbers below 10 get a leading zero
			outer.hostHandler.obtainMessage(101, (position + 1) > 9 ? (position + 1) + "" : "0"
					+ (position + 1)).sendToTarget();
		}

	}

}
