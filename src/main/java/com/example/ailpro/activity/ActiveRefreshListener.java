/*
 * Swipe-refresh listener for ActiveActivity that loads nothing itself; it posts a
 * ListRefreshRunnable to run one second after the pull gesture.
 */
package com.example.ailpro.activity;

import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;

class ActiveRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final ActiveActivity activity;

    ActiveRefreshListener(ActiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        new Handler().postDelayed(new ListRefreshRunnable(this),
                1000);
    }
}
