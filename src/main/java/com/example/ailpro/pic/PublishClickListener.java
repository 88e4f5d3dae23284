/*
 * Runs when the publish button is tapped. It refuses a post that has neither text nor pictures,
 * shows a cancelable loading dialog, and then fills the activity's parallel upload lists from
 * BitmapLoader's paths. Finally it starts a background thread running PublishRunnable, which reads
 * those lists.
 */
package com.example.ailpro.pic;

import android.view.View;

import com.example.ailpro.activity.BaseActivity;
import com.example.ailpro.util.AppUtils;
import com.example.ailpro.util.ToastUtil;
import com.example.ailpro.view.LoadingHelper;

import cn.cynonex.util.Logger;

import java.util.ArrayList;
import java.util.List;

class PublishClickListener implements View.OnClickListener {

	final PublishedActivity activity;

	PublishClickListener(PublishedActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Logger.debug(BaseActivity.TAG,
				new StringBuilder().append(
						"count:--" + this.activity.adapter.getCount())
						.toString());
		String content = activity.contentEdit.getText().toString();

		List uploadPaths = new ArrayList();

		Logger.debug(BaseActivity.TAG, BitmapLoader.loadedPaths.size() + "");
		Logger.debug(BaseActivity.TAG, "content:--" + content);
		Logger.debug(BaseActivity.TAG, BitmapLoader.loadedPaths.size() + "");
		Logger.debug(BaseActivity.TAG, "DataUtil:--" + AppUtils.isBlank(content));
		Logger.debug(
				BaseActivity.TAG,
				new StringBuilder()
						.append("&&:--"
								+ ((BitmapLoader.loadedPaths.size() != 0 ? false
										: true) && AppUtils.isBlank(content)))
						.toString());
		// A post passes if it has at least one picture or non-blank text; only the case with both
		// missing is stopped, with a toast.
		if ((BitmapLoader.loadedPaths.size() == 0)
				&& (AppUtils.isBlank(content))) {
			ToastUtil.showToastText("\u5185\u5bb9\u8ddf\u56fe\u7247\u81f3\u5c11\u53d1\u8868\u4e00\u6837");
			return;
		}

		LoadingHelper.showCancelable(activity, "\u6b63\u5728\u53d1\u5e03\u52a8\u6001...", true);
		try {
			// Clears the lists first, so tapping publish again does not append duplicates of the
			// previous attempt.
			this.activity.uploadPaths.clear();
			this.activity.uploadNames.clear();
			for (int i = 0; i < BitmapLoader.loadedPaths.size(); i++) {
				// Keeps the file name between the last slash and the last dot; for example
				// "/sdcard/DCIM/img_01.jpg" gives "img_01", and the upload path becomes savePath +
				// "img_01.JPEG".
				String pn = ((String) BitmapLoader.loadedPaths.get(i))
						.substring(((String) BitmapLoader.loadedPaths.get(i))
								.lastIndexOf("/") + 1, ((String) BitmapLoader.loadedPaths
								.get(i)).lastIndexOf("."));
				this.activity.uploadPaths.add(BitmapSaver.savePath + pn
						+ ".JPEG");
				// Form field names are numbered from 1 and stay index-aligned with uploadPaths:
				// "upimg1", "upimg2", and so on.
				this.activity.uploadNames.add("upimg" + (i + 1));
				Logger.debug(BaseActivity.TAG, "path:--" + BitmapSaver.savePath + pn + ".JPEG");
				uploadPaths.add(BitmapSaver.savePath + pn + ".JPEG");
			}
			new Thread(new PublishRunnable(this, content)).start();
		} catch (Exception e) {
		
		}
	}
}
