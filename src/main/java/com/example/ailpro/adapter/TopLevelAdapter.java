/*
 * Shows a ranked list of TopLevel entries with avatar, nickname, activity and gift values. Rows
 * are numbered from 1 by position, so the rank shown is the item's index plus one and follows list
 * order. The first three ranks get gold, silver and copper badge backgrounds, and all others get a
 * default background with the text colour #333333.
 */
package com.example.ailpro.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.ailpro.R;
import com.example.ailpro.log.ImageLoaderHelper;
import com.example.ailpro.model.TopLevel;
import com.example.ailpro.view.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class TopLevelAdapter extends BaseAdapter {
	List items = new ArrayList();
	Context context;

	public TopLevelAdapter(Context context, List items) {
		this.context = context;
		// items refers to the caller's list until appendData receives null and swaps in a new
		// empty list.
		this.items = items;
	}

	/**
	 * A null batch replaces the list with an empty one; a non-null batch is
	 * appended to the list the caller passed in.
	 */
	public void appendData(List data) {
		if (data != null) {
			items.addAll(data);
		} else {
			items = new ArrayList();
		}
		notifyDataSetChanged();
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
		TopLevelViewHolder holder;
		// A new row is inflated and its views are cached in a TopLevelViewHolder stored as the
		// row's tag; recycled rows skip the lookups.
		if (convertView == null) {
			holder = new TopLevelViewHolder(this);
			convertView = LayoutInflater.from(context).inflate(
					R.layout.toplevel_item, null);
			holder.nicknameView = (TextView) convertView.findViewById(R.id.name);
			holder.giftView = (TextView) convertView.findViewById(R.id.gift);
			holder.activityView = (TextView) convertView
					.findViewById(R.id.activity);
			holder.rankView = (TextView) convertView.findViewById(R.id.rank);
			holder.avatarView = (CircleImageView) convertView
					.findViewById(R.id.avatar);
			convertView.setTag(holder);
		} else {
			holder = (TopLevelViewHolder) convertView.getTag();
		}

		ImageLoaderHelper.getInstance();
		ImageLoaderHelper.loadImage(
				((TopLevel) items.get(position)).getFilename(), holder.avatarView,
				R.drawable.ic_user_default);
		holder.nicknameView.setText(((TopLevel) items.get(position))
				.getNickname());
		holder.activityView.setText(((TopLevel) items.get(position))
				.getActivity());
		holder.giftView.setText(((TopLevel) items.get(position)).getGift());
		// Rank text is the position plus one, so position 0 shows "1".
		holder.rankView.setText((position + 1) + "");

		// Positions 0, 1 and 2 pick the gold, silver and copper backgrounds; position 3 and beyond
		// use the default background and set the text colour to #333333.
		switch (position) {
		case 0:
			holder.rankView.setBackgroundResource(R.drawable.bg_toplevel_gold);
			break;
		case 1:
			holder.rankView.setBackgroundResource(R.drawable.bg_toplevel_silver);
			break;
		case 2:
			holder.rankView.setBackgroundResource(R.drawable.bg_toplevel_copper);
			break;
		default:
			holder.rankView.setBackgroundResource(R.drawable.bg_toplevel_default);
			holder.rankView.setTextColor(Color.parseColor("#333333"));
			break;
		}

		return convertView;

	}
}
