/*
 * Opens DtContentActivity for one talk when the "view all comments" link is tapped, passing the
 * Talk object itself as an extra.
 */
package com.example.ailpro.adapter;

import android.content.Intent;
import android.view.View;

import com.example.ailpro.activity.DtContentActivity;

import java.io.Serializable;

class TalkOpenListener2 implements View.OnClickListener{
   TalkOpenListener2(TalkListAdapter talkListAdapter, int position2) {
		this.owner=talkListAdapter;
		this.position= position2;
	}
	final com.example.ailpro.adapter.TalkListAdapter owner;
	private final int position;
	
  

	@Override
	public void onClick(View v) {
		Intent intent=new Intent(owner.context3,DtContentActivity.class);
		// The stored Talk must implement Serializable, or this cast throws.
		intent.putExtra("talk",(Serializable) owner.talks.get(position));
		owner.context3.startActivity(intent);
	}
}
