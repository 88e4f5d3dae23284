/*
 * Handles the server reply to setting a pay password from PassManagerActivity.
 */
package com.example.ailpro.activity;

import android.app.Activity;
import android.content.Intent;

import cn.cynonex.util.HttpCallback2;

import com.example.ailpro.util.ToastUtil;
import com.example.ailpro.model.UserInfo;

import org.json.JSONException;
import org.json.JSONObject;

class PassManagerSetPayCallback implements HttpCallback2 {
	  final PassManagerActivity owner;
	  /**
	   * The submitted password, returned to the caller as the "pass" extra on success.
	   */
	  private final String pass;
	 PassManagerSetPayCallback(PassManagerActivity activity, String password)
	 {
	   owner = activity;
	   pass = password;
	 }
	 @Override
	 public void onResponse(String response)
	 {
		 Intent data;
		 try
		 {
			 JSONObject json = new JSONObject(response);
			 String str = json.getString("resultNo");
			 // Success marks the cached user as having a pay password, saves it and returns
			 // RESULT_OK with the password. Any other resultNo opens LevelRelActivity and closes
			 // this screen.
			 if (str.equals("1"))
			  {
				 UserInfo userInfo = UserInfo.getInstance(owner);
				 userInfo.setPay_password("1");
				 userInfo.saveUserInfo(owner);
			     data = new Intent();
			     data.putExtra("pass", pass);
			     owner.setResult(Activity.RESULT_OK, data);
			     owner.finish();
			 } else {
				  Intent intent = new Intent(owner, LevelRelActivity.class);
				  owner.startActivity(intent);
				  owner.finish();				 
			 }
			 // Both branches reach this toast, because finish does not stop the method.
			 String info = json.getString("resultInfo");
			 ToastUtil.showToastText(info);
		 }
		 catch (JSONException e)
		 {
		   e.printStackTrace();
		 }
	 }
}
