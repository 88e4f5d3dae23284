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
	  private final String pass;
	 PassManagerSetPayCallback(PassManagerActivity paramPassManagerActivity, String paramString)
	 {
	   owner = paramPassManagerActivity;
	   pass = paramString;
	 }
	 @Override
	 public void onResponse(String paramResponse)
	 {
		 Intent localIntent;
		 try
		 {
			 JSONObject localJSONObject = new JSONObject(paramResponse);
			 String str = localJSONObject.getString("resultNo");
			 if (str.equals("1"))
			  {
				 UserInfo userInfo = UserInfo.getInstance(owner);
				 userInfo.setPay_password("1");
				 userInfo.saveUserInfo(owner);
			     localIntent = new Intent();
			     localIntent.putExtra("pass", pass);
			     owner.setResult(Activity.RESULT_OK, localIntent);
			     owner.finish();
			 } else {
				  Intent localIntent1 = new Intent(owner, LevelRelActivity.class);
				  owner.startActivity(localIntent1);
				  owner.finish();				 
			 }
			 String paramUrl = localJSONObject.getString("resultInfo");
			 ToastUtil.showToastText(paramUrl);
		 }
		 catch (JSONException localJSONException)
		 {
		   localJSONException.printStackTrace();
		 }
	 }
}
