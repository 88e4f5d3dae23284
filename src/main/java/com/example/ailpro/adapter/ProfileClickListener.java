/*
 * Opens the profile of the current chat partner, adapter.roomId, from the chat screen.
 */
package com.example.ailpro.adapter;

import android.content.Intent;
import android.view.View;

import com.example.ailpro.activity.Info_DetailsActivity;
import com.example.ailpro.util.PrefsUtil;

class ProfileClickListener implements View.OnClickListener {
	final ChatMsgAdapter adapter;
	
	ProfileClickListener(ChatMsgAdapter c) {
		adapter = c;
	}
	
	public void onClick(View v) {
		// The "msgToinfo" flag is written before startActivity, so it is already stored when the
		// profile screen starts.
		PrefsUtil.putString(adapter.context,"msgToinfo","1");
		Intent it = new Intent(adapter.context,Info_DetailsActivity.class);
	   it.putExtra("uid",adapter.roomId);
	    adapter.context.startActivity(it);
     }
}
