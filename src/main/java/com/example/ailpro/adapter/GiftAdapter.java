/*
 * Backs a gift picker in which each row shows a gift name, its price in two forms, an animated
 * image and how many of that gift the user holds. The constructor loads four parallel lists once
 * from LoveQuotes, and every position reads the same index in each of them. getCount uses names,
 * so the other three lists must be at least that long. getView keeps the looked-up child views in
 * a GiftViewHolder stored as the row's tag, so reused rows skip findViewById.
 */
package com.example.ailpro.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.ailpro.R;
import com.example.ailpro.model.UserInfo;
import com.example.ailpro.util.LoveQuotes;
import com.example.ailpro.view.GifView;

import java.util.List;

public class GiftAdapter extends BaseAdapter{

	private LayoutInflater inflater;
	/**
	 * Parallel raw lists: index i of ids, names, prices and gifUrls all describe the same gift.
	 */
	List ids;
	List names;
	List prices;
	List gifUrls;
	private Context context;
	public GiftAdapter(Context context) {
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.context = context;
		ids=LoveQuotes.getIconResIds();
		names=LoveQuotes.getQuoteList();
		prices=LoveQuotes.getLevels();
		gifUrls=LoveQuotes.getCodes();
	}
	
	public String getName(int position) {
		return (String) names.get(position);
	}

	@Override
	public int getCount() {
		return names.size();
	}

	@Override
	public Object getItem(int position) {
		return getName(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		GiftViewHolder holder;
		if (convertView == null) {
			// Inflated with a null parent, so any layout params on the root of chat_gift_item are
			// not applied.
			convertView = inflater.inflate(R.layout.chat_gift_item, null);
			holder = new GiftViewHolder(this);
			holder.nameView = (TextView) convertView
					.findViewById(R.id.title_text);
			holder.priceView = (TextView) convertView
					.findViewById(R.id.price);
			holder.loveView = (TextView) convertView
					.findViewById(R.id.qinb);
			holder.gifView = (GifView) convertView
					.findViewById(R.id.gift_image);
			holder.countView = (TextView) convertView
					.findViewById(R.id.price_num);
			convertView.setTag(holder);
		} else {
			holder = (GiftViewHolder) convertView.getTag();
		}
		holder.nameView.setText((String) names.get(position));
		// The same price value is shown twice, once as yuan and once as 恋币; for example, 6 becomes
		// "￥6元" and "(6恋币)".
		holder.priceView.setText("￥"+prices.get(position)+"元");
		holder.loveView.setText("("+prices.get(position)+"恋币)");
		holder.gifView.setGifResource((Integer)ids.get(position));
		// The gif view's tag holds the gift code, and the next line reads it back as the key for
		// the user's held count.
		holder.gifView.setTag(gifUrls.get(position));
		holder.countView.setText(UserInfo.getInstance(context).getItemNum(holder.gifView.getTag().toString()));
		return convertView;
	}
}
