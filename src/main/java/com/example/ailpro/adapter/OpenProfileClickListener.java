/*
 * Opens the profile of the user whose uid starts the message content, then finishes the current
 * screen.
 */
package com.example.ailpro.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.example.ailpro.activity.Info_DetailsActivity;
import com.example.ailpro.model.ChatMsgEntity;

class OpenProfileClickListener implements View.OnClickListener {
	final ChatMsgAdapter adapter;
    private final ChatMsgEntity message;
    
	OpenProfileClickListener(ChatMsgAdapter c, ChatMsgEntity m) {
		adapter = c;
		message = m;
	}
	
    public void onClick(View v) {
		Intent it = new Intent(adapter.context,Info_DetailsActivity.class);
		// The split uses an escaped "|" because split takes a regex; content "42|hello" gives uid
		// 42.
		it.putExtra("uid",message.getContent().split("\\|")[0]);
		adapter.context.startActivity(it);
	   ((Activity) adapter.context).finish();
	}
}
