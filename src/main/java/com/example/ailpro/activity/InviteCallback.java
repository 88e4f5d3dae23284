/*
 * Parses the reply to a greeting request from TuiJianActivity. A fixed confirmation toast appears
 * only when resultNo is "1". Other results and unparsable JSON show nothing.
 */
package com.example.ailpro.activity;

import org.json.JSONException;
import org.json.JSONObject;

import cn.cynonex.util.HttpCallback2;

import com.example.ailpro.util.ToastUtil;

class InviteCallback implements HttpCallback2 {
	final TuiJianActivity activity;

	InviteCallback(TuiJianActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(String json) {
		try {
			JSONObject jsonObject = new JSONObject(json);
			String resultNo = jsonObject.getString("resultNo");
			if (resultNo.equals("1"))
				ToastUtil.showToastText("已成功打招呼");
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

}
