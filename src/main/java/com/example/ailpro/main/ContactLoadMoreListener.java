/*
 * When the list asks for more rows, advances the fragment's page and forces its request; for
 * example, page 2 becomes 3.
 */
package com.example.ailpro.main;

import com.example.ailpro.slideview.LoadMoreListener;

class ContactLoadMoreListener implements LoadMoreListener {

	final ContactFragment fragment;

	ContactLoadMoreListener(ContactFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onLoadMore() {
		fragment.page++;
		fragment.loadContacts(1);
	}
	
}
