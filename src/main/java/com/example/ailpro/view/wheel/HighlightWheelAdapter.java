/*
 * Renders a list of Menu items as centered TextViews for a wheel, drawing the checked item in dark
 * 22dip text and the rest in grey 16dip. setData swaps the list and notifies the wheel; getView
 * reads each name and check flag straight from that list.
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

public class HighlightWheelAdapter extends BaseAdapter {
   List items = null;
   int itemWidth = ViewGroup.LayoutParams.FILL_PARENT;
   int itemHeight = 50;//item的高度
   Context context = null;
   int checkedColor = Color.rgb(51, 51, 51);//选中item的颜色
   int uncheckedColor = Color.rgb(188, 188, 188);//未选中item的颜色
   public HighlightWheelAdapter(Context context){
	   this.context = context;
	   // Converts the 50 dp height to pixels once, e.g. density 2.0 gives 100 px; every new item
	   // view uses it.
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
		// Requires setData to have been given a list of Menu objects, read by position.
		Menu m = (Menu) items.get(position);
		// A new view is set up once and stores itself as its tag; a recycled view is fetched back
		// from the tag, and only its text, color and size change.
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
		itemView.setText(m.getName());
		// Both branches set color and size, so a recycled view never keeps the previous item's
		// highlight.
		if(m.isIscheck()){
			itemView.setTextColor(Color.rgb(51, 51, 51));
			itemView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 22);
		}else{
			itemView.setTextColor(Color.rgb(188, 188, 188));
			itemView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
		}
		return view;
	}

}
