/*
 * Opens a GiftDialog for a tapped gift-grid item. It passes the activity's handler, the LoveQuotes
 * code at the same position as text, the position and the value 1.
 */
package com.example.ailpro.activity;

import android.view.View;
import android.widget.AdapterView;

import com.example.ailpro.util.LoveQuotes;
import com.example.ailpro.view.GiftDialog;

class GiftItemClickListener implements AdapterView.OnItemClickListener {

	final GiftShopActivity activity;

	GiftItemClickListener(GiftShopActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The list position indexes LoveQuotes.getCodes() directly, so position 2 uses the third
		// code.
		GiftDialog dialog=new GiftDialog(activity, activity.handler, LoveQuotes.getCodes().get(position)+"", 
				position, 1);
	}

}
