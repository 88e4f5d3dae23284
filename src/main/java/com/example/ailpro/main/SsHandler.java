/*
 * Shows the user list on the UI thread from message 1, whose object is the parsed user List.
 */
package com.example.ailpro.main;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.example.ailpro.adapter.SsUserAdapter;

import java.util.List;

class SsHandler extends Handler {

	final SsFragmentActivity activity;

	SsHandler(SsFragmentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {

		switch (msg.what) {
		case 1:

			activity.refreshLayout.setVisibility(View.VISIBLE);
			activity.refreshLayout.setRefreshing(false);
			activity.loadingFooter.setVisibility(View.GONE);
			activity.items = (List) msg.obj;

			if (activity.items.size() > 0) {
				activity.listView.setVisibility(View.VISIBLE);
				activity.searchButton.setVisibility(View.GONE);
				// Page 0 builds a fresh adapter and later pages append to it, so the adapter must
				// already exist for any page above 0.
				if (activity.page == 0) {
					activity.adapter = new SsUserAdapter(activity,
							activity.items);
					activity.listView.setAdapter(activity.adapter);
				} else {

					activity.adapter.addUsers(activity.items);
				}
			} else {
				
				// An empty later page keeps the rows already shown. Only an empty first page hides
				// the list and shows searchButton.
				if(activity.page==0){
					activity.refreshLayout.setVisibility(View.GONE);
					activity.listView.setVisibility(View.GONE);
					activity.searchButton.setVisibility(View.VISIBLE);
				}
			}
			break;
		}
	}
}
