/*
 * Applies notice responses to NoticeFragment. Message 1 stops the refresh spinner and the
 * load-more state, then replaces the adapter for page 0 or appends for later pages; message 100
 * adds one to the unread count.
 */
package com.example.ailpro.main;

import android.os.Handler;
import android.os.Message;

import com.example.ailpro.adapter.UserListAdapter;

class NoticeHandler extends Handler {
	final NoticeFragment fragment;

	NoticeHandler(NoticeFragment fragment) {
		this.fragment = fragment;
	}

	@Override
    public void handleMessage(Message msg) {
    	switch(msg.what) {
    	case 1:
			fragment.refreshView.setRefreshing(false);
    		fragment.listView.finishLoading();	    		
            if (fragment.dataList.size() > 0) {
                fragment.listView.setHasMore(true);
                if (fragment.page == 0) {
                	fragment.adapter = new UserListAdapter(fragment.getActivity(), fragment.dataList);
                    fragment.listView.setAdapter(fragment.adapter);
                    // Fewer than 10 notices on page 0 hides the footer; for example, 4 results
                    // show no load-more row.
                    if (fragment.dataList.size() < 10) {
                        fragment.listView.hideFooter();
                    }
                } else {
                	fragment.adapter.addUsers(fragment.dataList);   
                }
            } else {
            	// An empty later page only turns off load-more and keeps the existing rows.
            	fragment.listView.setHasMore(false);
                if (fragment.page == 0) {
                	fragment.listView.hideFooter();
                }
            }
            break;
    	case 100:
        	fragment.unreadCount++;
        	break;
			default:
				break;
    	}
    }
}
