/*
 * Parses one page of gifts into the fragment's gifts field, then posts message 0 so GiftHandler
 * renders it.
 */
package com.example.ailpro.fragment;

import cn.cynonex.util.HttpCallback2;

import com.example.ailpro.parse.JsonParser;

class GiftListCallback implements HttpCallback2
{
	final LoveGiftFragment fragment;

	GiftListCallback(LoveGiftFragment giftFragment)
	{
		this.fragment = giftFragment;
	}

	@Override
	public void onResult(String s)
	{
		fragment.gifts = JsonParser.parseGifts(s);
		fragment.handler.sendEmptyMessage(0);
	}
}
