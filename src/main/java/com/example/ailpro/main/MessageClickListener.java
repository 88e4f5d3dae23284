/*
 * Opens a chat with the user at a fixed heartUsers index, passing uid, avatar URL and nickname
 * under the same keys ItemClickListener uses.
 */
package com.example.ailpro.main;

import android.content.Intent;
import android.view.View;

import com.example.ailpro.activity.MsgActivity;

class MessageClickListener implements View.OnClickListener {

	final PageListener holder;

	MessageClickListener(PageListener holder, int position) {
		this.holder = holder;
		this.position = position;
	}

	private final int position;

	@Override
	public void onClick(View v) {
		// Builds the intent from the activity's context field, while startActivity is still called
		// on the activity itself.
		Intent iMsg = new Intent(holder.activity.context, MsgActivity.class);
		iMsg.putExtra("toUid", holder.activity.heartUsers.get(position).getUid());
		iMsg.putExtra("imgurl", holder.activity.heartUsers.get(position).getImgurl());
		iMsg.putExtra("to_name", holder.activity.heartUsers.get(position).getNickname());
		holder.activity.startActivity(iMsg);
	}
}
