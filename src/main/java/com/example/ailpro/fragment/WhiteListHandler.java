/*
 * Shows the page that WhiteListCallback stored in the fragment. An empty first page hides the list
 * and shows a tappable retry image. Otherwise page 0 gets a new adapter, and later pages are
 * appended with addUsers.
 */
package com.example.ailpro.fragment;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.example.ailpro.adapter.UserAdapter2;

class WhiteListHandler extends Handler {
	final WhiteListFragment fragment;

	WhiteListHandler(WhiteListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			fragment.footerView.setVisibility(View.GONE);
			fragment.refreshLayout.setRefreshing(false);
			// An empty later page changes nothing beyond hiding the footer and the spinner.
			if (fragment.users.size() == 0) {
				if (fragment.page == 0) {
					fragment.listView.setVisibility(View.GONE);
					fragment.emptyImage.setVisibility(View.VISIBLE);
					fragment.emptyImage.setOnClickListener(new RetryClickListener(this));
				}
			} else {
				fragment.emptyImage.setVisibility(View.GONE);

				if (fragment.page == 0) {
					fragment.adapter = new UserAdapter2(fragment.getActivity(),
							fragment.users, 0);
					fragment.listView.setAdapter(fragment.adapter);
				} else {
					fragment.adapter.addUsers(fragment.users);
				}
			}
			break;

		default:
			break;
		}
	}
}
