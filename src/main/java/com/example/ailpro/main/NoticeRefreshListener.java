/*
 * On pull-to-refresh, forces a reload of notice page 0 and schedules NoticeRefreshStopTask to hide
 * the spinner one second later, whether or not a response has arrived.
 */
package com.example.ailpro.main;

import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;

class NoticeRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

	final NoticeFragment fragment;

	NoticeRefreshListener(NoticeFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onRefresh() {
		fragment.page = 0;
		fragment.loadPage(1);
		new Handler().postDelayed(new NoticeRefreshStopTask(this), 1000);
	}

}
