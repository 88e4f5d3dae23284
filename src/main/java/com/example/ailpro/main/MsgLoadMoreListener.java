/*
 * When the list asks for more, requests the next page with the throttle bypassed, but only while
 * the last response held at least one user.
 */
package com.example.ailpro.main;

import com.example.ailpro.slideview.LoadMoreListener;

class MsgLoadMoreListener implements LoadMoreListener{
	final MsgFragment fragment;
	MsgLoadMoreListener(MsgFragment fragment){
		this.fragment=fragment;
	}
	@Override
	public void onLoadMore() {
		if (fragment.messages.size() > 0) {
			fragment.page++;
			fragment.loadMessages(1);
		}
		
	}

}
