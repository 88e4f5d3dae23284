package com.example.ailpro.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.ailpro.R;
import com.example.ailpro.model.ActionItem;
import com.example.ailpro.util.PrefsUtil;

class MenuAdapter extends BaseAdapter
{

	final MenuPopupWindow menu;

	MenuAdapter(MenuPopupWindow menu)
	{
		this.menu = menu;
	}

	@Override
	public int getCount()
	{
		return menu.items.size();
	}

	@Override
	public Object getItem(int pos)
	{
		return menu.items.get(pos);
	}

	@Override
	public long getItemId(int pos)
	{
		return pos;
	}

	@Override
	public View getView(int pos, View convertView, ViewGroup parent)
	{
		// Inflates a new row every time, ignoring convertView.
		View view = LayoutInflater.from(menu.context).inflate(R.layout.menu_item_pop, null);
		ImageView image = (ImageView) view.findViewById(R.id.iconImageView);
		ImageView mImageView = (ImageView) view.findViewById(R.id.mine_news_red);
		TextView textView = (TextView) view.findViewById(R.id.titleTextView);
		ActionItem item = (ActionItem) menu.items.get(pos);
		textView.setText(item.mTitle);
		image.setImageDrawable(item.mDrawable);
		// Only the third row shows the red marker, and only when the stored "version" preference
		// is "1".
		if (pos == 2 && PrefsUtil.getString(menu.context, "version").equals("1")) {
			mImageView.setVisibility(View.VISIBLE);
		}else{
			mImageView.setVisibility(View.GONE);
		}
		
		return view;
	}

}
