/*
 * Shows the text before the first "-" of the confirmed result in provinceView; for "A-1" that is
 * "A".
 */
package com.example.ailpro.activity;

import com.example.ailpro.callback.ConfirmCallback;

class ZhengYouConfirmCallback implements ConfirmCallback {

	final ZhengYouActivity activity;

	ZhengYouConfirmCallback(ZhengYouActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onConfirm(String result) {
		activity.provinceView.setText(result.split("-")[0]);
	}
}
