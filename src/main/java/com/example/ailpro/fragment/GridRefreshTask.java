/*
 * Delayed task that stops the GiftListFragment refresh animation, reached through the listener
 * that posted it.
 */
package com.example.ailpro.fragment;

class GridRefreshTask implements Runnable
{
	final GridRefreshListener fragment;

	GridRefreshTask(GridRefreshListener recommendFragment)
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
