/*
 * Logs every message, and only what 5 reaches the host handler, re-sent as what 30 with
 * "count,obj". For example, count 1 and obj "a" give "1,a".
 */
package com.example.ailpro.fragment;

import android.os.Handler;
import android.os.Message;

import com.example.ailpro.activity.BaseActivity;

import cn.cynonex.util.Logger;

class PackageGridHandler extends Handler {
	final PackageGridFragment outer;

	PackageGridHandler(PackageGridFragment outer) {
		this.outer = outer;
	}

	@Override
	public void handleMessage(Message msg) {
		Logger.log(BaseActivity.TAG_BASE, "mHandler:---" + msg.obj);
		switch (msg.what) {
		case 5:
			outer.hostHandler.obtainMessage(30, outer.count + "," + msg.obj)
					.sendToTarget();

			break;

		default:
			break;
		}
	}
}
