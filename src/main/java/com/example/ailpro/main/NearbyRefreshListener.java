/*
 * Pull-to-refresh for the nearby list: restarts at page 0 and reloads.
 */
package com.example.ailpro.main;

import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;

class NearbyRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    final NearbyUserListFragment fragment;
    NearbyRefreshListener(NearbyUserListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.page = 0;
        fragment.loadUsers();
        // A timer turns the spinner off after 1000 ms, even if no reply has come.
        new Handler().postDelayed(new DelayedStopRefreshTask(this), 1000);
    }

}
