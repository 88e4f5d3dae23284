/*
 * Forwards what 5 to the fragment's host handler as what 30, with obj "selectedIndex,obj" (index 3
 * and "x" give "3,x"); other codes are only logged.
 */
package com.example.ailpro.fragment;

import android.os.Handler;
import android.os.Message;

import cn.cynonex.util.Logger;
import com.example.ailpro.activity.BaseActivity;

class GridHandler extends Handler {
	final GridFragment fragment;

	GridHandler(GridFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void handleMessage(Message msg) {
		Logger.log(BaseActivity.TAG_BASE, "mHandler:---" + msg.obj);
		switch (msg.what) {
		case 5:
			fragment.hostHandler.obtainMessage(30, fragment.selectedIndex+","+msg.obj).sendToTarget();
			break;
		}
	}
}
