/*
 * Handles the delete-contact response by toasting its resultInfo and broadcasting zjmsg.broadcast,
 * so the contact list reloads.
 */
package com.example.ailpro.main;

import android.content.Intent;

import org.json.JSONException;
import org.json.JSONObject;

import cn.cynonex.util.HttpCallback2;

import com.example.ailpro.util.ToastUtil;

class DeleteContactCallback2 implements HttpCallback2 {

	@Override
    public void onResponse(String result) {
		try {
			JSONObject j = new JSONObject(result);
			// If the body is not JSON or lacks resultInfo, an exception is thrown before the
			// broadcast, so no reload happens.
			ToastUtil.showToastText(j.getString("resultInfo"));
			
			Intent intent = new Intent("zjmsg.broadcast");
			ContactFragment.appContext.sendBroadcast(intent);
			
		} catch (JSONException e) {
			e.printStackTrace();
		}
    }
}
