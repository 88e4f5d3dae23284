/*
 * Reloads MsgFragment's first page, bypassing the throttle, whenever newmsg.broadcast arrives.
 * DeleteContactCallback, MsgEventHandler and the search-cancel button all send it.
 */
package com.example.ailpro.main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.cynonex.util.Logger;

import com.example.ailpro.activity.BaseActivity;

class NewMsgReceiver extends BroadcastReceiver{
	final MsgFragment fragment;
	NewMsgReceiver(MsgFragment fragment){
		this.fragment=fragment;
	}
	@Override
		public void onReceive(Context context, Intent intent) {
			if (intent.getAction().equals("newmsg.broadcast")) {// 收到这个消息的时候,主页可以刷新
				Logger.log(BaseActivity.TEST_TAG, "refresh1");
				fragment.page = 0;
				fragment.loadMessages(1);
			}

		}

}
