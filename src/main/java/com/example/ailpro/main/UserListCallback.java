/*
 * Fills the activity's talkList from a response and sends message 3, which WdHandler answers by
 * rebuilding the topic row.
 */
package com.example.ailpro.main;

import org.json.JSONObject;

import cn.cynonex.util.HttpCallback2;
import com.example.ailpro.parse.JsonParser;

class UserListCallback implements HttpCallback2 {

	final WdFragmentActivity activity;

	UserListCallback(WdFragmentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(String result) {		
		try {
			JSONObject json = new JSONObject(result);
			String resultNo = json.getString("resultNo");
			// Only resultNo "1" updates talkList. Another value, or any exception caught below,
			// leaves it unchanged and sends no message.
			if (resultNo.equals("1")) {
				activity.talkList = JsonParser.parseUserBriefs(result);
				activity.callbackHandler.sendEmptyMessage(3);
			}
			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
