/*
 * Renders Menu items as centered TextViews for the area wheels, shortening long names and drawing
 * the checked item darker and larger. setData replaces the list and notifies the wheel; getView
 * takes each name and check flag from that list by position.
 */
package com.example.ailpro.view.wheel;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.ailpro.model.Menu;

import java.util.List;

public class MenuWheelAdapter extends BaseAdapter{
   List items = null;
   int itemWidth = ViewGroup.LayoutParams.FILL_PARENT;
   int itemHeight = 50;
   Context context = null;
   int checkedColor = Color.rgb(51, 51, 51);
   int uncheckedColor = Color.rgb(188, 188, 188);
   public MenuWheelAdapter(Context context){
	   this.context = context;
	   // Converts the 50 dp item height to pixels once, e.g. density 3.0 gives 150 px.
	   itemHeight = (int)dp2px(context,itemHeight);
   }
   
 public static float dp2px(Context context, float dpValue) {
		float scale = context.getResources().getDisplayMetrics().density;
		return dpValue * scale;
	}
   
   public void setData(List items){
	   this.items = items;
	   this.notifyDataSetChanged();
   }

	@Override
	public int getCount() {
		return items!=null ? items.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		// Returns null for every position; getView reads the Menu from items directly.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View view, ViewGroup viewGroup) {
		TextView itemView = null;
		// Requires setData to have been given a list of Menu objects.
		Menu m = (Menu) items.get(position);
		// A new view is set up once and stored as its own tag; a recycled view is fetched from the
		// tag and only restyled.
		if (null == view) {
			view = new TextView(context);
			view.setLayoutParams(new TosGallery.LayoutParams(itemWidth,itemHeight));
			itemView = (TextView)view;
			itemView.setGravity(Gravity.CENTER);
			itemView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
			itemView.setTextColor(uncheckedColor);
			view.setTag(itemView);
		}
		itemView = itemView!=null?itemView:(TextView)view.getTag();
		// Names longer than five characters keep their first five plus "...", e.g. a
		// seven-character name shows five characters and the ellipsis; names of five or fewer are
		// shown whole.
		if(m.getName().length()>5)
		{
			itemView.setText(m.getName().substring(0, 5) +"...");	
		}else{
			itemView.setText(m.getName());
		}
		// Checked items get dark 18dip text and others grey 16dip; both branches set both values,
		// so recycled views are always restyled.
		if(m.isIscheck()){
			itemView.setTextColor(Color.rgb(51, 51, 51));
			itemView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
		}else{
			itemView.setTextColor(Color.rgb(188, 188, 188));
			itemView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
		}
		return view;
	}

}
