/*
 * Puts freshly loaded users into the pager on the UI thread, appends them to heartUsers and starts
 * prefetching the next page with 1.
 */
package com.example.ailpro.main;

import android.os.Handler;
import android.os.Message;

import com.example.ailpro.view.LoadingHelper;

class XdHandler extends Handler {

	final XdFragmentActivity2 activity;

	XdHandler(XdFragmentActivity2 activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {

		switch (msg.what) {
		case 0:
			LoadingHelper.dismiss();

			// An empty pagerUsers skips everything, so neither pageIndex nor any prefetch changes.
			// fillPager runs before heartUsers grows, the same order PageListener uses.
			if (activity.pagerUsers.size() > 0) {
				if (activity.pageIndex > 0) {
					activity.fillPager();
					activity.heartUsers.addAll(activity.pagerUsers);
				} else {
					activity.fillPager();
					activity.heartUsers.addAll(activity.pagerUsers);
				}
				activity.pageIndex++;
				activity.loadHeartPage(activity.pageIndex, 1);
			}

			break;
		case 10:
			// Code 10 only closes the loading indicator.
			LoadingHelper.dismiss();

			activity.favoriteUsers.size();

			break;
		}
	}

}
