/*
 * Confirming with type "1" stores today's date under the "everyday" preference and closes the
 * activity. Any other type does nothing.
 */
package com.example.ailpro.activity;

import android.annotation.SuppressLint;
import android.app.Activity;

import com.example.ailpro.callback.ConfirmCallback;
import com.example.ailpro.util.PrefsUtil;

import java.text.SimpleDateFormat;

import cn.cynonex.util.Logger;

class ExitClickListener implements ConfirmCallback {

	private final Activity activity;

	ExitClickListener(Activity activity) {
		this.activity = activity;
	}

	@SuppressLint("SimpleDateFormat")
	@Override
	public void onConfirm(String type) {
		try{
			Logger.log(BaseActivity.TAG_BASE,"type----"+type);
			if(type.equals("1")){
				// The pattern yyyy-MM-dd gives a day-level stamp; format takes the millisecond
				// long as a Number.
				String result = new SimpleDateFormat("yyyy-MM-dd").format(System.currentTimeMillis());
				PrefsUtil.putString(activity,"everyday",result);
				activity.finish();
			}
		} catch(Exception e){
			// A null type throws on equals and is only printed.
			e.printStackTrace();
		}
	}

}
