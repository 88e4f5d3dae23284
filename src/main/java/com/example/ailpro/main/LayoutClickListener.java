/*
 * Asks the activity to add the user at a fixed heartUsers index to its white list. It also hands
 * over the clicked layout and that index, with the uid read at click time.
 */
package com.example.ailpro.main;

import android.view.View;
import android.widget.LinearLayout;

class LayoutClickListener implements View.OnClickListener {

	final PageListener holder;

	LayoutClickListener(PageListener holder, LinearLayout layout, int position) {
		this.holder = holder;
		this.layout = layout;
		this.position = position;
	}

	private final LinearLayout layout;
	private final int position;

	@Override
	public void onClick(View v) {
		holder.activity.addToWhiteList(layout, holder.activity.heartUsers.get(position).getUid(), position);
	}
}
