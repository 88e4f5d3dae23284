/*
 * Empties Glide's disk cache, which Glide requires off the main thread, so SearchHandler runs this
 * on a thread of its own.
 */
package com.example.ailpro.main;

import com.bumptech.glide.Glide;

class CacheClearTask implements Runnable {

	final SearchHandler holder;

	CacheClearTask(SearchHandler handler) {
		this.holder = handler;
	}

	@Override
	public void run() {
		Glide.get(holder.activity.getApplicationContext()).clearDiskCache();
	}
}
