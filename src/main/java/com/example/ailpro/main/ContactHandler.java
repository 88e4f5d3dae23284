/*
 * Applies a loaded batch of contacts to the fragment when message 3 arrives. Page 0 replaces the
 * adapter, later pages append to it, and an empty first page shows the empty image instead of
 * rows.
 */
package com.example.ailpro.main;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.example.ailpro.adapter.SlideListAdapter;

class ContactHandler extends Handler {

	final ContactFragment fragment;

	ContactHandler(ContactFragment fragment) {
		this.fragment = fragment;
	}

	@Override
    public void handleMessage(Message msg) {
    	switch(msg.what) {
			case 3:
				fragment.listView.finishLoading();
					// An empty batch on a later page only turns off load-more; the rows already
					// shown stay.
					if (fragment.dataList.size() > 0) {
						fragment.listView.setHasMore(true);
						fragment.emptyView.setVisibility(View.GONE);
		
						if (fragment.page == 0) {
							fragment.adapter = new SlideListAdapter(fragment.getActivity(), fragment.dataList);
							fragment.listView.setAdapter(fragment.adapter);
							// Fewer than 10 rows on the first page hides the load-more footer; for
							// example, 7 results leave no footer.
							if (fragment.dataList.size() < 10) {
								fragment.listView.hideFooter();
							}
						} else {
							fragment.adapter.addUsers(fragment.dataList);
						}
		
					} else {
						fragment.listView.setHasMore(false);
						if (fragment.page == 0) {
							fragment.listView.hideFooter();
							fragment.emptyView.setVisibility(View.VISIBLE);
							fragment.emptyView.setOnClickListener(new ContactEmptyClickListener(this));
						}
					}
				break;
			default:
				break;
		}
    }
}
