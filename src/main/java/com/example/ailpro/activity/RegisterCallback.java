/*
 * Handles the registration response and closes loading first. On success it saves the user,
 * requests the service phone, shows a success SweetAlertDialog kept in progressDialog, and calls
 * postDelayedTask with the activity's handler and 1000. On failure it shows the register_failure
 * toast.
 */
package com.example.ailpro.activity;

import com.example.ailpro.R;
import com.example.ailpro.sweetalert.SweetAlertDialog;
import com.example.ailpro.util.ToastUtil;
import com.example.ailpro.view.LoadingHelper;

import cn.cynonex.util.HttpCallback2;

class RegisterCallback implements HttpCallback2 {
	final RegisterActivity activity;

	RegisterCallback(final RegisterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(final String result)
	{
		LoadingHelper.dismiss();
		if (BaseActivity.isResultSuccess(result)) {
			activity.saveUser(activity, result);
			BaseActivity.requestServicePhone(activity);
			try {
				// When the activity is already finishing, both the dialog and the delayed task are
				// skipped. RegisterHandler dismisses progressDialog only if it is non-null.
				if (!activity.isFinishing()) {

					activity.progressDialog = new SweetAlertDialog(activity, SweetAlertDialog.SUCCESS_TYPE).setTitleText(
							"注册").setConfirmClickListener(new RegisterDialogCallback(this)).setContentText("恭喜你，注册成功!");
					activity.progressDialog.show();
					BaseActivity.postDelayedTask(activity.handler, 1000);
				}
			} catch (final Exception e) {
				e.printStackTrace();
			}
		} else {
			ToastUtil.showToast(R.string.register_failure);
		}
	}
}
