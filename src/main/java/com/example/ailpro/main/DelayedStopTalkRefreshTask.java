/*
 * Stops the talk list's refresh spinner when run; TalkRefreshListener posts this task one second
 * after it starts a reload.
 */
package com.example.ailpro.main;

class DelayedStopTalkRefreshTask implements Runnable {

    final TalkRefreshListener listener;

    DelayedStopTalkRefreshTask(TalkRefreshListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.fragment.refreshLayout.setRefreshing(false);
    }

}
