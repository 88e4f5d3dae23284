/*
 * Pull-to-refresh handler that reloads page 0 and stops the spinner after one second, whether or
 * not the response has arrived.
 */
package com.example.ailpro.fragment;

import android.os.Handler;

class GiftRefreshListener implements android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener
{


	final LoveGiftFragment fragment;

	GiftRefreshListener(LoveGiftFragment giftFragment)
	{
		this.fragment = giftFragment;
	}

	@Override
	public void onRefresh()
	{
		// 显示进度条会触发此方法，你可以在这里进行数据加载操作
		fragment.page = 0;
		fragment.loadGifts();
		new Handler().postDelayed(new GiftRefreshTask(this),
				1000L);
	}
}
