package com.example.ailpro.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;

import cn.cynonex.util.HttpCallback2;

import com.example.ailpro.filter.SharedCounter;
import com.example.ailpro.util.PrefsUtil;

import org.json.JSONException;
import org.json.JSONObject;

class MyLoveSearchResultCallback implements HttpCallback2 {
	final MyLoveSearchActivity owner;

	MyLoveSearchResultCallback(MyLoveSearchActivity paramMyLoveSearchActivity) {
		owner = paramMyLoveSearchActivity;
	}

	@Override
	@SuppressLint("InlinedApi")
	public void onResponse(String paramResponse) {
		JSONObject localJSONObject;
		try {
			localJSONObject = new JSONObject(paramResponse);
			String str = localJSONObject.getString("resultNo");
			if (str.equals("1")) {
				PrefsUtil.putString(owner, "ail_search_result", paramResponse);
				SharedCounter.count = 3;
				Intent localIntent2 = new Intent(owner,
						TestMainActivity.class);
				localIntent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
						| Intent.FLAG_ACTIVITY_CLEAR_TASK);
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
					owner.startActivity(localIntent2);
				}else {
					owner.startActivityForResult(localIntent2, 1);
				}
				owner.finish();
			}
		} catch (JSONException localJSONException) {
			localJSONException.printStackTrace();
		}
	}
}
