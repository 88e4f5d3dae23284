/*
 * When clicked, greets the user at a fixed heartUsers index through the activity's sayHi, using
 * that user's uid looked up at click time.
 */
package com.example.ailpro.main;

import android.view.View;

class ItemUidClickListener implements View.OnClickListener {

	final PageListener holder;

	ItemUidClickListener(PageListener holder, int position) {
		this.holder = holder;
		this.position = position;
	}

	private final int position;

	@Override
	public void onClick(View v) {
		holder.activity.sayHi(holder.activity.heartUsers.get(position).getUid());
	}
}
