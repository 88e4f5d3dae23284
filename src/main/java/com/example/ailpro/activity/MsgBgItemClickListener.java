/*
 * Item-click listener bound to a MsgBgActivity grid; selecting a cell runs no code and leaves the
 * screen as it was.
 */
package com.example.ailpro.activity;

import android.view.View;
import android.widget.AdapterView;

class MsgBgItemClickListener implements AdapterView.OnItemClickListener {
	final MsgBgActivity owner;

	MsgBgItemClickListener(MsgBgActivity activity) {
		super();
		owner = activity;
	}

	@Override
	public void onItemClick(AdapterView parent, View view,
			int position, long id) {
	}
}
