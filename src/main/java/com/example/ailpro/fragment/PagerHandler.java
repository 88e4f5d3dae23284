/*
 * Forwards what 5 to the pager's host handler as what 30, with obj "index,obj" (index 2 and "y"
 * give "2,y"); other codes are only logged.
 */
package com.example.ailpro.fragment;

import android.os.Handler;
import android.os.Message;

import cn.cynonex.util.Logger;
import com.example.ailpro.activity.BaseActivity;

class PagerHandler extends Handler {
	final AllMsgFragment pager;

	PagerHandler(AllMsgFragment pager) {
		this.pager = pager;
	}

	@Override
	public void handleMessage(Message msg) {
		Logger.log(BaseActivity.TAG_BASE, "mHandler:---" + msg.obj);
		switch (msg.what) {
		case 5:
			pager.hostHandler.obtainMessage(30, pager.index+","+msg.obj).sendToTarget();
			break;
		}
	}
}
