package com.example.ailpro.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.ailpro.model.UserInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the dream-match users, one nickname per row; a null list shows no rows.
 */
public class LoveListAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private List items;

	public LoveListAdapter(Context context, List items) {
		inflater = LayoutInflater.from(context);
		this.items = items == null ? new ArrayList() : items;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View v = convertView;
		if (v == null) {
			v = inflater.inflate(android.R.layout.simple_list_item_1, parent, false);
			v.setTag(new ItemHolder2(this));
		}
		((TextView) v).setText(((UserInfo) items.get(position)).getNickname());
		return v;
	}
}
