/*
 * Load-more action for FujinActivity's list: it bumps the page counter and requests that page,
 * which FujinHandler then appends.
 */
package com.example.ailpro.activity;

import com.example.ailpro.view.ActionCallback;

class LoadMoreListener implements ActionCallback {
    final FujinActivity activity;

    LoadMoreListener(FujinActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction() {
        activity.page++;
        activity.loadNearbyUsers();
    }
}
