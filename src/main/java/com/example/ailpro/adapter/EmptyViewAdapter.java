package com.example.ailpro.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

/**
 * Shows one row, the given empty view, in place of a list that has no items.
 */
class EmptyViewAdapter extends BaseAdapter {
	private final View emptyView;

	EmptyViewAdapter(View emptyView) {
		this.emptyView = emptyView;
		emptyView.setTag(new EmptyViewHolder(this));
	}

	@Override
	public int getCount() {
		return 1;
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		return emptyView;
	}
}
