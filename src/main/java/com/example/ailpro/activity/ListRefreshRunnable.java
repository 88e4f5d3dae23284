/*
 * When run, stops the swipe-refresh spinner on the activity held by the owning
 * ActiveRefreshListener.
 */
package com.example.ailpro.activity;

class ListRefreshRunnable implements Runnable {
	final ActiveRefreshListener owner;

	ListRefreshRunnable(ActiveRefreshListener activeRefreshListener) {
		this.owner = activeRefreshListener;
	}

	@Override
	public void run() {
		owner.activity.refreshView.setRefreshing(false);
	}

}
