/*
 * Receives the NoticeDialog's answer and, only when type equals "1", deletes the account whose uid
 * is the tapped view's tag through LoginActivity.deleteUser, then refreshes the adapter.
 */
package com.example.ailpro.adapter;

import android.view.View;

import com.example.ailpro.activity.BaseActivity;
import com.example.ailpro.activity.LoginActivity;
import com.example.ailpro.callback.ConfirmCallback;

import cn.cynonex.util.Logger;

class DeleteConfirmListener implements ConfirmCallback {
	final DeleteClickListener listener;
	
	private final View v;

	DeleteConfirmListener(DeleteClickListener deleteClickListener,View v) {
		listener = deleteClickListener;
		this.v = v;
	}

	@Override
	public void onConfirm(String type) {
		// A null type or null tag raises NullPointerException here, which the catch turns into a
		// printed stack trace instead of a crash.
		try {
			Logger.log(BaseActivity.TAG_BASE, "type----" + type);
			Logger.log(BaseActivity.TAG_BASE, "getTag----" + v.getTag());
			if (type.equals("1")) {
				LoginActivity.deleteUser(listener.adapter.context, v.getTag()
						.toString());
				listener.adapter.notifyDataSetChanged();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
