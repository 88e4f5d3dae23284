/*
 * Opens Info_DetailsActivity for the SlideListAdapter row at a position fixed when the listener
 * was created, passing that user's to_uid as the "uid" extra. The user is looked up in
 * adapter.users at tap time, so the position refers to whatever item the list holds there when
 * tapped.
 */
package com.example.ailpro.adapter;

import android.content.Intent;
import android.view.View;

import com.example.ailpro.activity.BaseActivity;
import com.example.ailpro.activity.Info_DetailsActivity;
import com.example.ailpro.model.UserInfo;

import cn.cynonex.util.Logger;

class SlideItemClickListener implements View.OnClickListener {
	final SlideListAdapter adapter;
	private final int position;

	SlideItemClickListener(SlideListAdapter slideListAdapter,int position) {
		adapter = slideListAdapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		Logger.log(BaseActivity.TEST_TAG, "uid:---" + ((UserInfo)(adapter.users.get(position))).getTo_uid());
		Intent uIntent = new Intent(adapter.context,Info_DetailsActivity.class);
		uIntent.putExtra("uid", ((UserInfo)(adapter.users.get(position))).getTo_uid());
		adapter.context.startActivity(uIntent);
	}
}
