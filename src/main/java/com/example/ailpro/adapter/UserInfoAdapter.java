/*
 * List adapter for UserInfo records, each drawn in a browsing_item row with the nickname and a
 * circular avatar that ImageLoaderHelper loads from the record's filename. Rows are recycled
 * through a UserViewHolder3 kept in the view tag. Tapping an avatar goes through
 * UserItemClickListener2, which opens Info_DetailsActivity for the record at that row's position.
 * setItems adds records and then refreshes the list.
 */
package com.example.ailpro.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.ailpro.R;
import com.example.ailpro.log.ImageLoaderHelper;
import com.example.ailpro.model.UserInfo;
import com.example.ailpro.view.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class UserInfoAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	private String logTag = "AdImageAdater";
	List items = new ArrayList();
	Context context;
	UserInfo userInfo;

	public UserInfoAdapter(Context context, List items) {
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		this.items = items;
		this.context = context;
		this.userInfo = UserInfo.getInstance(context);
	}

	public UserInfo getUserInfo(int position) {
		return (UserInfo) items.get(position);
	}

	/**
	 * Non-null input is appended to the current list, not replacing it; null replaces the list
	 * with an empty one.
	 */
	public void setItems(List items) {
		if (items != null) {
			// The constructor stored the caller's list itself, so addAll also grows that
			// caller-held list.
			this.items.addAll(items);
		} else {
			// After a null call, later non-null calls append to this new list rather than to the
			// caller's.
			this.items = new ArrayList();
		}
		// Tells the attached list view to re-read the count and rebind the visible rows.
		this.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return this.getUserInfo(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		UserViewHolder3 holder;
		View v = convertView;
		if (v == null) {
			v = inflater.inflate(R.layout.browsing_item, null);
			holder = new UserViewHolder3(this);
			holder.avatar = (CircleImageView) v.findViewById(R.id.fl);
			holder.nameView = (TextView) v.findViewById(R.id.tv_sdname);
			holder.nicknameView = (TextView) v.findViewById(R.id.tv_date);

			v.setTag(holder);
		} else {
			holder = (UserViewHolder3) v.getTag();
		}
		holder.nicknameView.setText(((UserInfo) items.get(position))
				.getNickname());
		// A new listener on each bind, so a recycled avatar opens the record now at its position,
		// not the one it was first built for.
		holder.avatar.setOnClickListener(new UserItemClickListener2(this,
				position));

		ImageLoaderHelper.loadImage(((UserInfo) items.get(position))
				.getFilename(), holder.avatar,R.drawable.tou_add);

		return v;
	}

}
