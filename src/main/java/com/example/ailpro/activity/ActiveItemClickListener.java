/*
 * Opens ActiveDetailsActivity for a tapped row of ActiveActivity's list, passing the id of
 * activity.adapter.getXiang(position) as the "id" extra; taps do nothing while the activity's
 * items list is empty.
 */
package com.example.ailpro.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

class ActiveItemClickListener implements OnItemClickListener {
	final ActiveActivity activity;

	ActiveItemClickListener(ActiveActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		if (activity.items.size() != 0) {
			Intent intent = new Intent(activity, ActiveDetailsActivity.class);
			intent.putExtra("id", activity.adapter.getXiang(position).getId());
			activity.startActivity(intent);
		}
	}
}
