/*
 * Confirmation callback that logs the chosen type and, only for type "1", has the owning
 * MsgActivityClickListener's activity load unread notices.
 */
package com.example.ailpro.main;

import cn.cynonex.util.Logger;

import com.example.ailpro.activity.BaseActivity;
import com.example.ailpro.callback.ConfirmCallback;

class TypeActionListener implements ConfirmCallback{
	final MsgActivityClickListener owner;
	TypeActionListener(MsgActivityClickListener owner){
		this.owner=owner;
	}
	@Override
	public void onConfirm(String type) {
		try {
				Logger.log(BaseActivity.TAG_BASE, "type----" + type);
				if (type.equals("1")) {
					owner.activity.loadUnreadNotices();
				}
			}catch (Exception e) {
				e.printStackTrace();
			}	
	}

}
