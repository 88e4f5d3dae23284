/*
 * Caches one ActivityListAdapter row's text, image, button and layout views, with a back-reference
 * to that adapter, so they can be reused without repeated lookup.
 */
package com.example.ailpro.adapter;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class DetailViewHolder {

	public DetailViewHolder(ActivityListAdapter adapter){
		this.owner = adapter;
	}
	final ActivityListAdapter owner;
	TextView titleView;
	TextView subtitleView;
	ImageView cover;
	TextView countView;
	TextView priceView;
	Button actionButton;
	LinearLayout container;
}
