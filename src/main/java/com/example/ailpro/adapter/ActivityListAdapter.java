/*
 * Shows Xiang records as rows with a cover image, title, time, location and a sign-up button.
 * getView fills or recycles a DetailViewHolder and loads the banner through Glide, with a
 * placeholder while loading and on failure. It then binds the text and passes the button to
 * bindSignButton, which picks an open or closed state from the sign-up end time. Tapping a row
 * goes to an ActiveClickListener built with that row's position.
 */
package com.example.ailpro.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.ailpro.R;
import com.example.ailpro.model.Xiang;
import com.bumptech.glide.Glide;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class ActivityListAdapter extends BaseAdapter {

	List items = new ArrayList(0);
	Context context;
	private LayoutInflater inflater;

	public  ActivityListAdapter(Context ctx, List items) {
		super();
		this.context = ctx;
		this.inflater = LayoutInflater.from(context);
		this.items = items;
	}

	public Xiang getXiang( int position ) {
		return (Xiang)items.get(position);
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return getXiang(position);
	}

	@Override
	public long getItemId(int position) {
		// Every row reports id 0.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		DetailViewHolder holder = null;
		if ( convertView == null) {
			holder = new DetailViewHolder(this);
			convertView = this.inflater.inflate(R.layout.activelist_item, null);
			holder.container = (LinearLayout) convertView.findViewById(R.id.active_item);
			holder.titleView = (TextView) convertView.findViewById(R.id.title);
			holder.subtitleView = (TextView) convertView.findViewById(R.id.subtitle);
			holder.priceView = (TextView) convertView.findViewById(R.id.time);
			holder.countView = (TextView) convertView.findViewById(R.id.location);
			holder.cover = (ImageView) convertView.findViewById(R.id.cover);
			holder.actionButton = (Button) convertView.findViewById(R.id.action_button);
			convertView.setTag(holder);
		} else {
			holder = (DetailViewHolder) convertView.getTag();
		}
		try{
			Glide.with(context)
			.load(((Xiang) items.get(position)).getBanner())
			.centerCrop()
			.placeholder(R.drawable.photo_placeholder)
			.error(R.drawable.photo_placeholder)
			.into(holder.cover);

			holder.titleView.setText(((Xiang) items.get(position)).getTitle());
			holder.priceView.setText("时间："+((Xiang) items.get(position)).getActivity_time());
			holder.countView.setText("地点："+((Xiang) items.get(position)).getLocation());
			// The item id travels on the button's tag because the enter listener is built with
			// only the adapter, not a position.
			holder.actionButton.setTag(((Xiang) items.get(position)).getId());
			
			bindSignButton((Xiang) items.get(position), holder.actionButton);
			
			// A new listener is made on each bind so a recycled container points at the current
			// position, not the one it was inflated for.
			holder.container.setOnClickListener(new ActiveClickListener(this, position));
		}catch(Exception e){
			
		}
		return convertView;
	}
	
	private void bindSignButton( Xiang i, Button v ) {		
		// The end time must match this pattern; it is read in the device's default time zone.
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		try {
			long edt = format.parse(i.getSign_etime()).getTime();
			long current = System.currentTimeMillis();
			// Sign-up is open only while now is strictly before the end time. At or after it, the
			// closed style is used and the listener is removed, so taps on a recycled button do
			// nothing.
			if (current < edt) {
				v.setBackgroundResource(R.drawable.btn_active_enter);
				v.setText("我要报名");
				v.setOnClickListener(new ActiveEnterClickListener(this));
			} else {
				v.setBackgroundResource(R.drawable.btn_active_closed);
				v.setText("报名截止");
				v.setOnClickListener(null);
			}
		} catch (ParseException e) {
			e.printStackTrace();
		}
	}
}
