/*
 * Forwards a tap on the heart button to onActionClick with type 0, taking the talk position from
 * the string tag that getView sets.
 */
package com.example.ailpro.adapter;

import android.view.View;

class WhiteClickListener implements View.OnClickListener{
  WhiteClickListener(com.example.ailpro.adapter.TalkListAdapter talkListAdapter) {
	owner = talkListAdapter;
}

final com.example.ailpro.adapter.TalkListAdapter owner;
 

	@Override
	public void onClick(View v) {
	
		owner.onActionClick(0, Integer.parseInt(v.getTag().toString()), v);
	}
}
