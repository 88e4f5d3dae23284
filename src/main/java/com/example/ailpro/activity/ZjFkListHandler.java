/*
 * On message 3, stops the refresh and load-more indicators, then shows items. A new adapter is
 * built when page is a multiple of 10; otherwise the current adapter receives the items.
 */
package com.example.ailpro.activity;

import android.os.Handler;
import android.os.Message;

import com.example.ailpro.adapter.UserInfoAdapter;

class ZjFkListHandler extends Handler {

	final ZjFkListActivity activity;

	ZjFkListHandler(ZjFkListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
			case 3:
				activity.refreshLayout.setRefreshing(false);
				activity.listView.stopLoad();
				if (activity.items.size() > 0) {
					// For example, page 0 or 10 builds a new adapter, while page 3 reuses it. An
					// empty items list skips both branches.
					if (activity.page % 10 == 0) {
						activity.adapter = new UserInfoAdapter(activity, activity.items);
						activity.listView.setAdapter(activity.adapter);
					} else {
						activity.adapter.setItems(activity.items);
					}
				}
				break;
		}
	}

}
