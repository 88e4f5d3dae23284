package com.example.ailpro.main;

import com.a.a.h_2;

/**
 * Background job that clears the image cache started from SearchHandler.
 */
class CacheClearTask implements Runnable {

	final SearchHandler holder;

	CacheClearTask(SearchHandler handler) {
		this.holder = handler;
	}

	@Override
	public void run() {
		h_2.a(holder.activity.getApplicationContext()).i();
	}
}
