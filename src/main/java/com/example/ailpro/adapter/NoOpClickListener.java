/*
 * Click listener with an empty body; getView installs it on plain talk text, replacing any
 * VipClickListener that a recycled row still holds.
 */
package com.example.ailpro.adapter;

import android.view.View;

class NoOpClickListener implements View.OnClickListener {
    NoOpClickListener(com.example.ailpro.adapter.TalkListAdapter talkListAdapter) {
		owner = talkListAdapter;
	}

	final com.example.ailpro.adapter.TalkListAdapter owner;
  

	@Override
	public void onClick(View v) {
		
	}
}
