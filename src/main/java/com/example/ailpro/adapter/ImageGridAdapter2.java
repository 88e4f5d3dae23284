/*
 * Grid adapter that shows one of four fixed sets of emoji drawables, chosen by the type given to
 * the constructor. The constructor takes the row count from the chosen array's length. getView
 * reuses a recycled grid_item view holding an ImageHolder in its tag, then sets the icon at the
 * position from that same array. Items carry no data: getItem returns null and every id is 0.
 */
package com.example.ailpro.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.example.ailpro.R;

public class ImageGridAdapter2 extends BaseAdapter {
	Context context;
	/**
	 * Stays 0 for any type other than 1 to 4, so such a grid shows no cells.
	 */
	int count = 0;
	int type;
	// 表情图标资源，每组最后一项为同一个按钮图标
	int[] firstIcons = new int[] { R.drawable.emoji_1_01,
			R.drawable.emoji_1_02, R.drawable.emoji_1_03,
			R.drawable.emoji_1_04, R.drawable.emoji_1_05,
			R.drawable.emoji_1_06, R.drawable.emoji_1_07, R.drawable.emoji_1_08,
			R.drawable.emoji_1_09, R.drawable.emoji_1_10, R.drawable.emoji_1_11,
			R.drawable.emoji_1_12, R.drawable.emoji_1_13, R.drawable.emoji_1_14,
			R.drawable.emoji_1_15, R.drawable.emoji_1_16, R.drawable.emoji_1_17,
			R.drawable.emoji_1_18, R.drawable.emoji_1_19, R.drawable.emoji_1_20,
			R.drawable.emoji_delete};
	int[] secondIcons = new int[] { R.drawable.emoji_2_01,
			R.drawable.emoji_2_02, R.drawable.emoji_2_03,
			R.drawable.emoji_2_04, R.drawable.emoji_2_05,
			R.drawable.emoji_2_06, R.drawable.emoji_2_07, R.drawable.emoji_2_08,
			R.drawable.emoji_2_09, R.drawable.emoji_2_10, R.drawable.emoji_2_11,
			R.drawable.emoji_2_12, R.drawable.emoji_2_13, R.drawable.emoji_2_14,
			R.drawable.emoji_2_15, R.drawable.emoji_2_16, R.drawable.emoji_2_17,
			R.drawable.emoji_2_18, R.drawable.emoji_2_19, R.drawable.emoji_2_20,
			R.drawable.emoji_delete};
	int[] thirdIcons = new int[] { R.drawable.emoji_3_01,
			R.drawable.emoji_3_02, R.drawable.emoji_3_03,
			R.drawable.emoji_3_04, R.drawable.emoji_3_05,
			R.drawable.emoji_3_06, R.drawable.emoji_3_07, R.drawable.emoji_3_08,
			R.drawable.emoji_3_09, R.drawable.emoji_3_10, R.drawable.emoji_3_11,
			R.drawable.emoji_3_12, R.drawable.emoji_3_13, R.drawable.emoji_3_14,
			R.drawable.emoji_3_15, R.drawable.emoji_3_16, R.drawable.emoji_3_17,
			R.drawable.emoji_3_18, R.drawable.emoji_3_19, R.drawable.emoji_3_20,
			R.drawable.emoji_delete};
	/**
	 * The fourth set is shorter, nine emoji plus the delete icon, so type 4 gives 10 cells against
	 * 21 for the other sets.
	 */
	int[] fourthIcons = new int[] { R.drawable.emoji_4_01,
			R.drawable.emoji_4_02, R.drawable.emoji_4_03,
			R.drawable.emoji_4_04, R.drawable.emoji_4_05,
			R.drawable.emoji_4_06, R.drawable.emoji_4_07, R.drawable.emoji_4_08,
			R.drawable.emoji_4_09, R.drawable.emoji_delete};
	
	public ImageGridAdapter2(Context context,int type) {
		this.context=context;
		this.type = type;
		// For example, type 1 gives count 21 and type 4 gives count 10.
		if(type == 1) {
			count = firstIcons.length;
		}else if(type == 2) {
			count = secondIcons.length;
		}else if(type == 3) {
			count = thirdIcons.length;
		}else if(type == 4) {
			count = fourthIcons.length;
		}
	}

	@Override
	public int getCount() 
	{
		return count;
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ImageHolder holder = null;
		// A fresh cell is inflated and gets a new holder; a recycled cell already carries its
		// holder in the tag.
		if (convertView == null) 
		{
			holder=new ImageHolder(this);
			convertView = LayoutInflater.from(context).inflate(R.layout.grid_item, null);
			holder.icon=(ImageView)convertView.findViewById(R.id.item_iv);
			convertView.setTag(holder);	
		}
		else
		{
			holder=(ImageHolder)convertView.getTag();
		}
		
		// The position stays below the chosen array's length because getCount returned that
		// length.
		if(type == 1) {
			holder.icon.setImageResource(firstIcons[position]);
		}else if(type == 2) {
			holder.icon.setImageResource(secondIcons[position]);
		}else if(type == 3) {
			holder.icon.setImageResource(thirdIcons[position]);
		}else if(type == 4) {
			holder.icon.setImageResource(fourthIcons[position]);	
		}
		
		return convertView;
	}	
}
