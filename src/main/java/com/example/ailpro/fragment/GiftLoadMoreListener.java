/*
 * Load-more action: advances the fragment's page counter, then requests that page from the server.
 */
package com.example.ailpro.fragment;

import com.example.ailpro.view.ActionCallback;

class GiftLoadMoreListener implements ActionCallback{
	final LoveGiftFragment fragment;

	GiftLoadMoreListener(LoveGiftFragment giftFragment)
	{
		this.fragment = giftFragment;
	}

	@Override
	public void onAction()
	{
		fragment.page++;
		fragment.loadGifts();
	}
}
