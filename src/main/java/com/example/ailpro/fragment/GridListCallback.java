/*
 * Parses the server response into GiftListFragment's gifts list and posts message 0 to its handler
 * to render it.
 */
package com.example.ailpro.fragment;

import cn.cynonex.util.HttpCallback2;

import com.example.ailpro.parse.JsonParser;

class GridListCallback implements HttpCallback2
{
	final GiftListFragment fragment;

	GridListCallback(GiftListFragment giftListFragment)
	{
		this.fragment = giftListFragment;
	}

	@Override
	public void onResult(String s)
	{
		fragment.gifts = JsonParser.parseGifts(s);
		fragment.handler.sendEmptyMessage(0);
	}
}
