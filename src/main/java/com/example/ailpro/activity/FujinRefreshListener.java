/*
 * Pull-to-refresh for FujinActivity: it resets the page to 0 and reloads nearby users, and one
 * second later a StopRefreshTask hides the spinner even if no reply has arrived.
 */
package com.example.ailpro.activity;

import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;

class FujinRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final FujinActivity activity;

    FujinRefreshListener(FujinActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.page = 0;
        activity.loadNearbyUsers();
        new Handler().postDelayed(new StopRefreshTask(this),
                1000);
    }
}
