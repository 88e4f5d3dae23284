/*
 * Handles the server reply to a question sent by SendQuestionClickListener.
 */
package com.example.ailpro.adapter;

import android.content.Intent;

import cn.cynonex.util.HttpCallback2;

import com.example.ailpro.activity.WriteMsgActivity;
import com.example.ailpro.util.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

class SendQuestionCallback implements HttpCallback2 {
	final SendQuestionClickListener listener;
	
	SendQuestionCallback(SendQuestionClickListener l) {
		listener = l;
	}
	
	public void onResponse(String result) {
		   try {
				JSONObject jobj = new JSONObject(result);
				// On resultNo "0", WriteMsgActivity is opened first if resultInfo contains
				// "未开通该服务"; the toast is shown for every "0" reply. Any other code posts message
				// 100 to the adapter's handler.
				if (jobj.getString("resultNo").equals("0")) {
		               if(jobj.getString("resultInfo").indexOf("未开通该服务")>-1){
		            	    listener.adapter.context.startActivity(new Intent(listener.adapter.context,WriteMsgActivity.class));	
		            	   }
		            
					ToastUtil.showToastText(jobj.getString("resultInfo"));
				 }
				
				else {
					listener.adapter.handler.sendEmptyMessage(100);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
	}
}
