/*
 * Hides the notice fragment's refresh spinner, reaching the fragment through the listener that
 * scheduled this task.
 */
package com.example.ailpro.main;

class NoticeRefreshStopTask implements Runnable {

	final NoticeRefreshListener listener;

	NoticeRefreshStopTask(NoticeRefreshListener listener) {
		this.listener = listener;
	}

	@Override
	public void run() {
		listener.fragment.refreshView.setRefreshing(false);
	}
}
