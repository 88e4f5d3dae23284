/*
 * Forwards a praise tap to onActionClick with type 2, reading the talk position from the string
 * tag that getView sets.
 */
package com.example.ailpro.adapter;

import android.view.View;

class PraiseClickListener2 implements View.OnClickListener {
   PraiseClickListener2(com.example.ailpro.adapter.TalkListAdapter talkListAdapter) {
		owner = talkListAdapter;
	}

	final com.example.ailpro.adapter.TalkListAdapter owner;
  

	@Override
	public void onClick(View v) {
		
		owner.onActionClick(2, Integer.parseInt(v.getTag().toString()), v);
	}

	

}
