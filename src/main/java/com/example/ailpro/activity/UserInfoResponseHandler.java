/*
 * Handles the first load of a conversation. It parses the messages; then, if resultInfo contains
 * the service marker text, it opens WriteMsgActivity and finishes. Otherwise it copies the peer
 * and settings fields into the activity, shows the peer's name, asks refreshHandler to render, and
 * starts recording if that is not already running.
 */
package com.example.ailpro.activity;

import android.content.Intent;

import cn.cynonex.util.HttpCallback2;
import com.example.ailpro.parse.JsonParser;

import org.json.JSONException;
import org.json.JSONObject;

class UserInfoResponseHandler implements HttpCallback2 {
	final MsgActivity activity;

	UserInfoResponseHandler(MsgActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(String res) {
		// messages is replaced, not appended, and this happens before the marker check.
		activity.messages = JsonParser.parseChatMessages(res,activity.toName,activity);
		try {
			JSONObject object = new JSONObject(res);
			if (object.getString("resultInfo").indexOf("未开通该服务") > -1) {
				Intent intent = new Intent(activity, WriteMsgActivity.class);
				activity.startActivity(intent);
				activity.finish();
			} else {
				activity.blackList = object.getString("black");
				activity.whiteList = object.getString("white");
				activity.toName = object.getString("nickname");
				activity.toPhoto = object.getString("filename");
				activity.myAvatar = object.getString("ischeck");
				activity.sortType = object.getString("msg_border");
				activity.mode = object.getString("haveLetter");
				activity.nameView.setText(activity.toName);
				// Rendering (what=0) is requested when there are messages or on page 0, so an
				// empty first page still sets up the adapter.
				if(activity.messages.size()>0 || activity.pageNo == 0){
					activity.refreshHandler.sendEmptyMessage(0);    
				}
				// The recording flag prevents a second beginRecording call if this response
				// arrives again.
				if (!activity.recording) {
					activity.beginRecording();    
				}

			}
		} catch (JSONException e) {
			e.printStackTrace();    
		}
	}
}
