/*
 * Handles the reply to a delete-contact request. It shows the server's resultInfo text as a toast,
 * then broadcasts newmsg.broadcast so a registered MsgFragment reloads its first page; a reply
 * that is not JSON is only logged.
 */
package com.example.ailpro.main;

import android.content.Intent;

import cn.cynonex.util.HttpCallback2;

import com.example.ailpro.util.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

class DeleteContactCallback implements HttpCallback2{

	@Override
	public void onResponse(String response) {
		try {
			JSONObject json = new JSONObject(response);
			ToastUtil.showToastText(json
					.getString("resultInfo"));
			Intent intent = new Intent("newmsg.broadcast");
			MsgFragment.appContext.sendBroadcast(intent);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
	}

}
