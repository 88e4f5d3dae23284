/*
 * Shows a fixed set of icon-and-label cells taken from two parallel arrays, one cell per icon.
 * Each bind sizes the icon as a square whose side is a quarter of the screen width minus 15dp, and
 * fills it from the arrays at that position.
 */
package com.example.ailpro.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.ailpro.R;
import com.example.ailpro.activity.BaseActivity;

public class ReasonAdapter extends BaseAdapter{
	Context context;
	String[] labels;
	int[] icons;
	public ReasonAdapter(Context context,String[] labels,int[] icons){
		this.context = context;
		this.labels = labels;
		this.icons = icons;
	}
	@Override
	public int getCount() {
		// The count follows icons, so labels needs at least as many entries, or getView throws at
		// the positions it lacks.
		return icons.length;
	}

	@Override
	public Object getItem(int position) {
		// No item object or id is exposed, so callers work from the position alone.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ReasonViewHolder holder = null;
		if(convertView==null){
			holder = new ReasonViewHolder(this);
			convertView = LayoutInflater.from(context).inflate(R.layout.reason_item, null);
			holder.icon = (ImageView) convertView.findViewById(R.id.report_item_img);
			holder.label = (TextView) convertView.findViewById(R.id.report_item_name);
			convertView.setTag(holder);
		}else{
			holder = (ReasonViewHolder) convertView.getTag();
		}
		// For a 1080px-wide screen at 3x density, each side is 1080/4 - 45 = 225px.
		int size = BaseActivity.getScreenWidth(context)/4 - BaseActivity.dp2px(context, 15);
		holder.icon.setLayoutParams(new LinearLayout.LayoutParams(size, size));
		holder.icon.setImageResource(icons[position]);
		holder.label.setText(labels[position]);
		return convertView;
	}

}
