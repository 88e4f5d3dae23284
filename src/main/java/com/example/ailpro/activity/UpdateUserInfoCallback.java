/*
 * Refreshes the current user from a server reply on the message screen. On resultNo "1" it
 * overwrites and saves currentUser, logging the item count before and after, then sends message 40
 * to refreshHandler.
 */
package com.example.ailpro.activity;

import cn.cynonex.util.HttpCallback2;
import cn.cynonex.util.Logger;

import org.json.JSONException;
import org.json.JSONObject;

class UpdateUserInfoCallback implements HttpCallback2 {
	final MsgActivityHandler owner;

	UpdateUserInfoCallback(MsgActivityHandler handler) {
		owner = handler;
	}

	@Override
	public void onResponse(String response) {
		try {
			JSONObject requestObject = new JSONObject(response);
			String resultNo = requestObject.getString("resultNo");
			if (resultNo.equals("1")) {
				Logger.log(BaseActivity.TEST_TAG, "更新前：----"+owner.activity.currentUser.getItemNum());
				owner.activity.currentUser.setUserInfo(response);

				owner.activity.currentUser.saveUserInfo(owner.activity);
				Logger.log(BaseActivity.TEST_TAG, "更新后：----"+owner.activity.currentUser.getItemNum());

				// The refresh message is sent after the save, so the handler reads the updated
				// user.
				owner.activity.refreshHandler.sendEmptyMessage(40);

			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
