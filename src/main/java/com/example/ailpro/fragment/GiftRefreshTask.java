/*
 * Delayed task that stops the refresh animation of the LoveGiftFragment, reached through its
 * listener.
 */
package com.example.ailpro.fragment;

class GiftRefreshTask implements Runnable
{
	final GiftRefreshListener fragment;

	GiftRefreshTask(GiftRefreshListener recommendFragment)
	{
		this.fragment = recommendFragment;
	}

	@Override
	public void run()
	{
		// 停止刷新动画
		fragment.fragment.refreshView.setRefreshing(false);
	}
}
