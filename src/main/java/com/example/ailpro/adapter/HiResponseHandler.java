/*
 * Handles the server's reply to a greeting sent by UserAdapter.sayHi. On success it marks the user
 * at the captured position as greeted and redraws the list. It then shows the server's resultInfo
 * message as a toast.
 */
package com.example.ailpro.adapter;

import com.example.ailpro.util.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

import cn.cynonex.util.HttpCallback2;

class HiResponseHandler implements HttpCallback2 {
	private final int position;

	final UserAdapter adapter;
	HiResponseHandler(UserAdapter userAdapter,int pos) {
		adapter=userAdapter;
		position=pos;
	}

	@Override
	public void onResponse(String response) {
		JSONObject object;
        try {
            object = new JSONObject(response);
            String disc = object.getString("resultNo");
            // Only resultNo "1" changes the row; any other value still shows the message.
            if (disc.equals("1")) {
                adapter.users.get(position).setIsHi("1");
                adapter.notifyDataSetChanged();
                }    
            ToastUtil.showToastText(object.getString("resultInfo"));
            } catch (JSONException e) {
                e.printStackTrace();
                }
                        
    }
}
