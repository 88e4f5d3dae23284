/*
 * Handles the answer from the exit confirmation dialog: a type of "1" wipes the shared draft
 * picture state and closes the publish screen, and any other type leaves it open.
 */
package com.example.ailpro.pic;

import com.example.ailpro.activity.BaseActivity;
import com.example.ailpro.callback.ConfirmCallback;

import cn.cynonex.util.Logger;

class ExitConfirmCallback implements ConfirmCallback {

	final PublishedActivity activity;

	ExitConfirmCallback(PublishedActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onConfirm(String type) {
		try {
			Logger.debug(BaseActivity.TAG, "type----" + type);
			// Anything thrown here is caught and printed, including a null type or a failure while
			// clearing.
			if (type.equals("1")) {
				this.activity.clearPublishData();
				this.activity.finish();
			}
		} catch (Exception e1) {
			e1.printStackTrace();
		}
	}
}
