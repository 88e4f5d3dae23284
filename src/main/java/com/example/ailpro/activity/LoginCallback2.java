/*
 * Turns a login response into navigation. The JSON is parsed into UserInfo, and a null result
 * shows a network error; otherwise the user is routed onward and the current screen finished. The
 * context must be an Activity, since it is cast in order to call finish.
 */
package com.example.ailpro.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import cn.cynonex.util.HttpCallback2;
import com.example.ailpro.R;

import com.example.ailpro.model.UserInfo;
import com.example.ailpro.util.AppUtils;
import com.example.ailpro.util.ToastUtil;

class LoginCallback2 implements HttpCallback2 {
	private final Context context;

	LoginCallback2(Context context) {
		this.context = context;
	}

	@Override
	public void onResult(String json) {
		UserInfo info = UserInfo.getInstance(json);
		if (info != null) {
			// Requested for every reply that parses, whether or not the login succeeded.
			BaseActivity.requestServicePhone(this.context);
			String resultNo = info.getResultNo();
			if (resultNo.equals("1")) {
				info.saveUserInfo(context);
				// A non-blank mrjx that is not the empty JSON array opens TuiJianActivity; for
				// example, mrjx "[]" or blank goes to TestMainActivity instead.
				if (!AppUtils.isBlank(info.getMrjx())&&!info.getMrjx().equals("[]")) {
					Intent intent = new Intent(context,
							TuiJianActivity.class);
					context.startActivity(intent);
				} else {
					Intent intent1 = new Intent(context,
                            TestMainActivity.class);
					context.startActivity(intent1);
				}
				((Activity) context).finish();
			} else {
				// On a failed login the login screen is reopened and the server's resultInfo is
				// shown.
				Intent intent2 = new Intent(context,
						LoginActivity.class);
				context.startActivity(intent2);
				ToastUtil.showToastText(info.getResultInfo());
				((Activity) context).finish();
			}
		} else {
			ToastUtil.showToast(R.string.network_error);

		}
	}
}
