/*
 * Pull-to-refresh for the talk list: resets page to 0 and reloads, so TalkHandler2 builds a new
 * adapter.
 */
package com.example.ailpro.main;

import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;

class TalkRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    final TalkListFragment fragment;

    TalkRefreshListener(TalkListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.page = 0;
        fragment.loadTalks(fragment.page);
        // A timer stops the spinner after 1000 ms, even if no reply has come.
        new Handler().postDelayed(new DelayedStopTalkRefreshTask(this), 1000);
    }
}
