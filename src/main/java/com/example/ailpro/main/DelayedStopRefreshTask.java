/*
 * Turns off the nearby list's pull-to-refresh spinner, reaching the fragment through the listener
 * that scheduled this task.
 */
package com.example.ailpro.main;

class DelayedStopRefreshTask implements Runnable {
    final NearbyRefreshListener listener;

    DelayedStopRefreshTask(NearbyRefreshListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.fragment.refreshLayout.setRefreshing(false);
    }
}
