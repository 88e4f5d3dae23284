/*
 * Main-thread handler for MsgFragment. Message 12 broadcasts newmsg.broadcast to trigger a reload,
 * and message 15 runs a search using the message object's text.
 */
package com.example.ailpro.main;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

class MsgEventHandler extends Handler{
	final MsgFragment fragment;
	MsgEventHandler(MsgFragment fragment){
		this.fragment=fragment;
	}
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 12:
			Intent intent = new Intent("newmsg.broadcast");
			fragment.getActivity().sendBroadcast(intent);
			break;
		case 15:
			fragment.searchMessages(msg.obj.toString());
			break;
		}
	}
}
