/*
 * Caches the child views of one gift row, so GiftAdapter looks them up only when the row is first
 * inflated.
 */
package com.example.ailpro.adapter;

import android.widget.TextView;

import com.example.ailpro.view.GifView;

class GiftViewHolder {

	TextView nameView;

	TextView priceView;
	
	TextView loveView;

	TextView countView;

	GifView gifView;

	final GiftAdapter adapter;
	GiftViewHolder(GiftAdapter giftAdapter) {
		adapter=giftAdapter;
	}
		
}
