/*
 * Dispatches messages for the publish screen on the handler's thread. The message codes used are:
 * 0 closes the screen, 1 toasts the text in obj, 11 starts the camera, 12 opens TestPicActivity,
 * 13 handles a successful upload and 14 handles a failed one. Codes 13 and 14 come from
 * PublishCallback, and obj holds the server's resultInfo or a fixed error text.
 */
package com.example.ailpro.pic;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.example.ailpro.activity.BaseActivity;
import com.example.ailpro.sweetalert.SweetAlertDialog;
import com.example.ailpro.util.PrefsUtil;
import com.example.ailpro.util.ToastUtil;
import com.example.ailpro.view.LoadingHelper;

class PublishedHandler extends Handler {

	final PublishedActivity activity;

	PublishedHandler(PublishedActivity activity) {
		this.activity = activity;
	}

	@Override
	@SuppressLint("InlinedApi")
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			this.activity.finish();

			break;
		case 1:
			ToastUtil.showToastText(msg.obj.toString());
			break;
		case 11:
			this.activity.capturePhoto();
			break;
		case 12:
			Intent intent = new Intent(this.activity, TestPicActivity.class);
			this.activity.startActivity(intent);
			break;
		case 13:
			LoadingHelper.dismiss();

			// Success stores "new_talk" = "1" in preferences and clears the draft before any
			// dialog is shown, so the state is reset even if showing the dialog fails.
			PrefsUtil.putString(activity, "new_talk", "1");
			this.activity.clearPublishData();
			try {
				// Showing a dialog on a finishing activity can throw; the check skips it then, and
				// the empty catch drops any other failure.
				if (!activity.isFinishing()) {
					new SweetAlertDialog(this.activity, 2)
							.setTitleText("")
							.setConfirmClickListener(new PublishOkListener(this))
							.setContentText("\u53ef\u5728\u6211\u7684\u4e2a\u4eba\u4e2d\u5fc3\u67e5\u770b").show();
					BaseActivity.postDelayedTask(activity.handler, 2000);
				}
			} catch (Exception e) {
			}
			break;
		case 14:
			// As the last case it needs no break; it closes the loading dialog before showing the
			// failure text.
			LoadingHelper.dismiss();
			ToastUtil.showToastText(msg.obj.toString());
		}
	}
}
