/*
 * Renders a list of Account records as rows with name, coin, pay time and avatar, grouped under
 * month headers. The constructor records the current month. getView then compares each row's
 * pay-time month with the row above and with that current month. That decides the header's text
 * and whether the header and divider are shown. Row views are recycled through an
 * AccountViewHolder2 stored as the view's tag.
 */
package com.example.ailpro.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.cynonex.util.Logger;

import com.example.ailpro.R;
import com.example.ailpro.activity.BaseActivity;
import com.example.ailpro.log.ImageLoaderHelper;
import com.example.ailpro.model.Account;
import com.example.ailpro.util.AppUtils;
import com.example.ailpro.view.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class AccountListAdapter extends BaseAdapter{
	
	List items = new ArrayList();
	Context context;
	private LayoutInflater inflater;
	/**
	 * Month fields hold the second "-"-separated field of a time string and are compared as text,
	 * so every source must format that field the same way.
	 */
	String  currentMonth;
	String prevMonth;
	String itemMonth;

	public AccountListAdapter(Context ctx, List items) {
		super();
		context = ctx;
		this.inflater = LayoutInflater.from(context);
		this.items = items;
		// Taken once at construction, so the current-month label does not move if the list stays
		// open past a month boundary.
		currentMonth =AppUtils.getCurrentTime().split("-")[1];
		Logger.log(BaseActivity.TEST_TAG, "month----"+currentMonth);
	}

	public void setData( List data ) {
		if (data != null) {
			// A non-null list is appended to the current items, so passing the same page twice
			// shows its rows twice.
			items.addAll(data);
		} else {
			items = data;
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
		// Every row reports id 0, so ids cannot tell rows apart.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		AccountViewHolder2 holder = null;
		if (convertView == null) {
			holder = new AccountViewHolder2(this);
			convertView = inflater.inflate(R.layout.myaccount_item, null);
			holder.nameView = (TextView) convertView.findViewById(R.id.name);
			holder.coinView = (TextView) convertView.findViewById(R.id.coin);
			holder.payTimeView = (TextView) convertView.findViewById(R.id.time);
			holder.monthView = (TextView) convertView.findViewById(R.id.month_text);
			holder.avatarView = (CircleImageView) convertView.findViewById(R.id.avatar);
			holder.dividerView = convertView.findViewById(R.id.divider);
			convertView.setTag(holder);

		} else {
			holder = (AccountViewHolder2) convertView.getTag();
		}
		
		Logger.log(BaseActivity.TEST_TAG, "upmonth----"+prevMonth);
		itemMonth=((Account)items.get(position)).getPay_time().split("-")[1];
		// the month header is shown only when the month differs from the previous item
		if(position>0){
			prevMonth =((Account)items.get(position-1)).getPay_time().split("-")[1];
			Logger.log(BaseActivity.TEST_TAG, "upmonth----"+prevMonth);
			Logger.log(BaseActivity.TEST_TAG, "downmonth----"+itemMonth);
			// The header reads the current-month label when this row's month equals the one taken
			// at construction; otherwise it shows the month field followed by the month suffix.
			if(itemMonth.equals(currentMonth)){
			  holder.monthView.setText("本月");
		   }else{
			  holder.monthView.setText(itemMonth+"月");
		   }
		
		// Both visibility branches are set explicitly because a recycled row may still carry a
		// header from its previous item; for example, months 3, 3, 4 show headers on rows 0 and 2
		// only.
		if(itemMonth.equals(prevMonth)){
			  holder.monthView.setVisibility(View.GONE);
			  holder.dividerView.setVisibility(View.GONE);
		}else{
			  holder.monthView.setVisibility(View.VISIBLE);
			  holder.dividerView.setVisibility(View.VISIBLE);
		   }
		}else{
		  // The first row always shows its header and divider.
		  if(itemMonth.equals(currentMonth)){
			  holder.monthView.setText("本月");
		   }else{
			  holder.monthView.setText(itemMonth+"月");
		   }
		   holder.monthView.setVisibility(View.VISIBLE);
		   holder.dividerView.setVisibility(View.VISIBLE);
		}
	   
		
		holder.nameView.setText(((Account)items.get(position)).getName());
		holder.coinView.setText(((Account)items.get(position)).getCoin());
		holder.payTimeView.setText(((Account)items.get(position)).getPay_time());
		ImageLoaderHelper.loadImage(((Account)items.get(position)).getFilename(),
				holder.avatarView, R.drawable.avatar_default);
		
		return convertView;
	}
}
