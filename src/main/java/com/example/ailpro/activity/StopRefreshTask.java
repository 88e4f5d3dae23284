/*
 * Runnable posted by FujinRefreshListener that hides FujinActivity's refresh spinner when it runs.
 */
package com.example.ailpro.activity;

class StopRefreshTask implements Runnable {
    final FujinRefreshListener owner;

    StopRefreshTask(FujinRefreshListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.activity.refreshLayout.setRefreshing(false);
    }
}
