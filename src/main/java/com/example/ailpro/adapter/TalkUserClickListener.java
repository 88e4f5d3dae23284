/*
 * Handles a tap on a talk author's avatar. If the author's uid equals the logged-in user's uid, it
 * sets SharedCounter.count to 4 and opens TestMainActivity; otherwise it opens
 * Info_DetailsActivity with the author's uid.
 */
package com.example.ailpro.adapter;

import android.content.Intent;
import android.view.View;

import com.example.ailpro.activity.Info_DetailsActivity;
import com.example.ailpro.activity.TestMainActivity;
import com.example.ailpro.filter.SharedCounter;
import com.example.ailpro.model.Talk;
import com.example.ailpro.model.UserInfo;

class TalkUserClickListener implements View.OnClickListener {
     TalkUserClickListener(com.example.ailpro.adapter.TalkListAdapter talkListAdapter, int position2) {
		this.owner = talkListAdapter;
		this.position = position2;
		
	}

	final com.example.ailpro.adapter.TalkListAdapter owner;
	

	private final int position;

	@Override
	public void onClick(View v) {
		if (((Talk) this.owner.talks.get(this.position)).getUid().equals(UserInfo.getInstance(owner.context3).getUid())) {
			SharedCounter.count=4;
			Intent i = new Intent(owner.context3, TestMainActivity.class);
			owner.context3.startActivity(i);
		} else {
			Intent intent = new Intent(owner.context3,Info_DetailsActivity.class);
			// The uid goes as the "uid" string extra, and no other talk data is sent.
			intent.putExtra("uid", ((Talk) owner.talks.get(this.position)).getUid());
			owner.context3.startActivity(intent);
		}
	}
}
