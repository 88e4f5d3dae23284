/*
 * Load-more action for GiftListFragment: bumps its page number, then calls loadGifts for that
 * page.
 */
package com.example.ailpro.fragment;

import com.example.ailpro.view.ActionCallback;

class GridLoadMoreListener implements ActionCallback{
	final GiftListFragment fragment;

	GridLoadMoreListener(GiftListFragment giftListFragment)
	{
		this.fragment = giftListFragment;
	}

	@Override
	public void onAction()
	{
		fragment.page++;
		fragment.loadGifts();
	}
}
