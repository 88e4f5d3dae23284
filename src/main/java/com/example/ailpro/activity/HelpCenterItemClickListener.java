/*
 * Opens HelpCenterDetailActivity for a tapped help-center row. It passes the row's title from
 * items, its index and the list's type.
 */
package com.example.ailpro.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class HelpCenterItemClickListener implements AdapterView.OnItemClickListener {

	final HelpCenterListActivity activity;

	HelpCenterItemClickListener(HelpCenterListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

		Intent intent = new Intent(activity, HelpCenterDetailActivity.class);
		// Position indexes items directly, so items must be in the same order as the displayed
		// rows. A non-String entry throws ClassCastException.
		intent.putExtra("title", (String) activity.items.get(position));				
		intent.putExtra("index", position);
		intent.putExtra("type", activity.type);
		activity.startActivity(intent);
	
	}

}
