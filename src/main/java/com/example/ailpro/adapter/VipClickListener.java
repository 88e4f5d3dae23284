/*
 * Opens VipPtActivity when tapped; getView sets it on talk text that contains the "******" marker.
 */
package com.example.ailpro.adapter;

import android.content.Intent;
import android.view.View;

import com.example.ailpro.activity.VipPtActivity;

class VipClickListener implements View.OnClickListener {
      VipClickListener(com.example.ailpro.adapter.TalkListAdapter talkListAdapter) {
		owner = talkListAdapter;
	}

	final com.example.ailpro.adapter.TalkListAdapter owner;


	@Override
	public void onClick(View v) {
		
		owner.context3.startActivity(new Intent(owner.context3,VipPtActivity.class));
		
	}


}
