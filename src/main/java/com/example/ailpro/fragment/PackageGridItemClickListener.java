/*
 * Posts a tapped position p to the host handler as the Integer p + 61. Position 9 posts what 102
 * (obj 70); every other position posts what 101, so position 3 gives 64.
 */
package com.example.ailpro.fragment;

import android.view.View;
import android.widget.AdapterView;

class PackageGridItemClickListener implements AdapterView.OnItemClickListener {
	final PackageGridFragment outer;

	PackageGridItemClickListener(PackageGridFragment outer) {
		this.outer = outer;
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		if (position == 9) {
			outer.hostHandler.obtainMessage(102, position + 61).sendToTarget();
		} else {
			outer.hostHandler.obtainMessage(101, position + 61).sendToTarget();
		}

	}

}
