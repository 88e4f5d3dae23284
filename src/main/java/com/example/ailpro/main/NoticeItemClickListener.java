/*
 * Opens the screen tied to a tapped notice by parsing the row's charm string as an integer and
 * passing it to openActivity.
 */
package com.example.ailpro.main;

import android.view.View;
import android.widget.AdapterView;

class NoticeItemClickListener implements AdapterView.OnItemClickListener {

	final NoticeFragment fragment;

	NoticeItemClickListener(NoticeFragment fragment) {
		this.fragment = fragment;
	}

	@Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
    	// Position getCount() is one past the last row and is skipped; charm must hold a decimal
    	// integer for parseInt.
    	if(position != fragment.adapter.getCount()){
    		int charm = Integer.parseInt(fragment.adapter.getUser(position).getCharm());
    		fragment.openActivity(charm);
    	}
    }

}
