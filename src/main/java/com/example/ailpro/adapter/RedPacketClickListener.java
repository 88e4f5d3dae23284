/*
 * Handles taps on a red-packet row. It reads the comma-joined packet tag that ChatMsgAdapter sets,
 * opens RedPacketDialog only when the sender uid differs from the user's own, and otherwise shows
 * a toast.
 */
package com.example.ailpro.adapter;

import android.view.View;

import com.example.ailpro.util.ToastUtil;
import com.example.ailpro.view.RedPacketDialog;

class RedPacketClickListener implements View.OnClickListener {

	final ChatMsgAdapter adapter;

	RedPacketClickListener(ChatMsgAdapter chatAdapter) {
		super();
		adapter = chatAdapter;
	}

	@Override
	public void onClick(View view) {
		try {
			// Index 6 of the tag is the sender uid. A missing tag or too few fields is swallowed
			// by the empty catch.
			if (!view.getTag().toString().split(",")[6].equals(adapter.selfUid)) {
				new RedPacketDialog(adapter.context, adapter.handler).showRedPacket(view.getTag().toString());
			} else {
				ToastUtil.showToastText("不能领取自己的红包!");
			}
		} catch (Exception ex) {

		}
	}
}
