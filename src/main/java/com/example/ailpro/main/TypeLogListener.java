/*
 * Confirmation callback that only logs the chosen type under BaseActivity.TAG_BASE; the catch
 * keeps any logging failure from reaching the caller.
 */
package com.example.ailpro.main;

import cn.cynonex.util.Logger;

import com.example.ailpro.activity.BaseActivity;
import com.example.ailpro.callback.ConfirmCallback;

class TypeLogListener implements ConfirmCallback{
	final MsgActivityClickListener owner;
	TypeLogListener(MsgActivityClickListener owner){
		this.owner=owner;
	}
	@Override
	public void onConfirm(String type) {
			try {
				Logger.log(BaseActivity.TAG_BASE, "type----" + type);
				
			}catch (Exception e) {
				e.printStackTrace();
			}	
	}
}
