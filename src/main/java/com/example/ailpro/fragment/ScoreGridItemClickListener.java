/*
 * Sends a tap at position p to the host handler with the Integer p + 21. Position 20 sends what
 * 102 (obj 41); any other position sends what 101, so position 0 gives 21.
 */
package com.example.ailpro.fragment;

import android.view.View;
import android.widget.AdapterView;

class ScoreGridItemClickListener implements AdapterView.OnItemClickListener {
	final ScoreGridFragment outer;

	ScoreGridItemClickListener(ScoreGridFragment outer) {
		this.outer = outer;
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		if (position == 20) {
			outer.hostHandler.obtainMessage(102, position + 21).sendToTarget();
		} else {
			outer.hostHandler.obtainMessage(101, position + 21).sendToTarget();
		}

	}

}
