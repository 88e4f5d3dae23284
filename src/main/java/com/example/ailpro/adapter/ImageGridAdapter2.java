package com.example.ailpro.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.example.ailpro.R;

/**
 * Grid of icons from one of four fixed groups chosen by type.
 */
public class ImageGridAdapter2 extends BaseAdapter {
	Context context;
	int count = 0;
	int type;
	// 表情图标资源，每组最后一项为同一个按钮图标
	int[] firstIcons = new int[] { 2130837714,
			2130837715, 2130837716,
			2130837717, 2130837718,
			2130837719, 2130837720, 2130837721,
			2130837722, 2130837723, 2130837724,
			2130837725, 2130837726, 2130837727,
			2130837728, 2130837729, 2130837730,
			2130837731, 2130837732, 2130837733,
			2130837598};
	int[] secondIcons = new int[] { 2130837734,
			2130837735, 2130837736,
			2130837737, 2130837738,
			2130837739, 2130837740, 2130837741,
			2130837742, 2130837743, 2130837744,
			2130837745, 2130837746, 2130837747,
			2130837748, 2130837749, 2130837750,
			2130837751, 2130837752, 2130837753,
			2130837598};
	int[] thirdIcons = new int[] { 2130837754,
			2130837755, 2130837756,
			2130837757, 2130837758,
			2130837759, 2130837760, 2130837761,
			2130837762, 2130837763, 2130837764,
			2130837765, 2130837766, 2130837767,
			2130837768, 2130837769, 2130837770,
			2130837771, 2130837772, 2130837773,
			2130837598};
	int[] fourthIcons = new int[] { 2130837774,
			2130837775, 2130837776,
			2130837777, 2130837778,
			2130837779, 2130837780, 2130837781,
			2130837782, 2130837598};
	
	/**
	 * Type picks the group: 1 to 4 give 21, 21, 21 and 10 cells; any other type gives zero cells.
	 */
	public ImageGridAdapter2(Context context,int type) {
		this.context=context;
		this.type = type;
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
		// Items carry no data; callers use the position to find the icon.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ImageHolder holder = null;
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
		
		// Position indexes the chosen group directly, so the last cell always shows the shared
		// button icon, e.g. position 20 in group 1 or position 9 in group 4.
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
