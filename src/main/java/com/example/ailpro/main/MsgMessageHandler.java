/*
 * Updates MsgFragment's list on the main thread after each response (what=2) and rebuilds the
 * views on what=12.
 */
package com.example.ailpro.main;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.example.ailpro.adapter.SlideDetailAdapter;

class MsgMessageHandler extends Handler{
	final MsgFragment fragment;
	MsgMessageHandler(MsgFragment fragment){
		this.fragment=fragment;
	}
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 2:

			fragment.listView.finishLoading();

			// A non-empty page 0 gets a fresh adapter, and fewer than 10 rows (for example 7)
			// hides the footer. Later pages are appended to the existing adapter.
			if (fragment.messages.size() > 0) {
				fragment.listView.setHasMore(true);
				fragment.listView.setVisibility(View.VISIBLE);
				fragment.emptyImage.setVisibility(View.GONE);
				if (fragment.page == 0) {
					fragment.adapter = new SlideDetailAdapter(
							fragment.getActivity(),fragment.messages);

					fragment.listView.setAdapter(fragment.adapter);
					if (fragment.messages.size() <10) {
						fragment.listView.hideFooter();
					}
				} else {
					fragment.adapter.addUsers(fragment.messages);
				}

			} else {
				// 空状态
				if (fragment.page == 0) {
					// An empty first page replaces the list with the empty image, which starts the
					// test screen when tapped; an empty later page only stops further loading.
					fragment.listView.setVisibility(View.GONE);
					fragment.emptyImage.setVisibility(View.VISIBLE);
					fragment.emptyImage.setOnClickListener(new StartTestClickListener(this));
					fragment.listView.hideFooter();
				} else {
					fragment.listView.setHasMore(false);
				}
			}

			break;
		case 12:
			fragment.initViews(fragment.rootView);
			break;
		}
	}

}
