/*
 * On a load-more action, moves the notice list to the next page and forces its request; for
 * example, page 0 becomes 1.
 */
package com.example.ailpro.main;

import com.example.ailpro.view.ActionCallback;

class NoticeLoadMoreListener implements ActionCallback {

	final NoticeFragment fragment;

	NoticeLoadMoreListener(NoticeFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onAction() {
		fragment.page++;
		fragment.loadPage(1);
	}
	
}
