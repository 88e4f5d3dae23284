package com.example.ailpro.pic;

import android.view.View;
import android.widget.AdapterView;

class GridItemListener implements AdapterView.OnItemClickListener {

	final ImageGridActivity activity;

	GridItemListener(ImageGridActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
		activity.adapter.toggle(position);
		activity.adapter.notifyDataSetChanged();
	}
}
