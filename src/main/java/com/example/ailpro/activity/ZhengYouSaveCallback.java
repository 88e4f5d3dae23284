/*
 * Handles the save response for ZhengYouActivity. On resultNo "1", activity.userInfo is replaced
 * with the returned data and saved; resultInfo is toasted in every parsed case.
 */
package com.example.ailpro.activity;

import com.example.ailpro.model.UserInfo;
import com.example.ailpro.util.ToastUtil;
import com.example.ailpro.view.LoadingHelper;

import org.json.JSONException;
import org.json.JSONObject;

import cn.cynonex.util.HttpCallback2;

class ZhengYouSaveCallback implements HttpCallback2 {

	final ZhengYouActivity activity;

	ZhengYouSaveCallback(ZhengYouActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(String json) {
		try {
			// Dismissed before parsing, so the loading indicator closes even for bad JSON.
			LoadingHelper.dismiss();
			JSONObject object = new JSONObject(json);
			if (object.getString("resultNo").equals("1")) {
				activity.userInfo = UserInfo.getInstance(json);
				activity.userInfo.saveUserInfo(activity);
			}
			ToastUtil.showToastText(object.getString("resultInfo"));
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
