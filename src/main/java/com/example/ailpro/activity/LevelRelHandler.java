/*
 * On message 0, stops the pull-to-refresh indicator and then rebuilds LevelRelActivity's views;
 * other codes are ignored.
 */
package com.example.ailpro.activity;

import android.os.Handler;
import android.os.Message;

class LevelRelHandler extends Handler {
    final LevelRelActivity activity;

    LevelRelHandler(LevelRelActivity levelRelActivity) {
        this.activity = levelRelActivity;
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            case 0:
                activity.refreshLayout.setRefreshing(false);
                activity.initViews();
                return;
            default:
                return;
        }
    }
}
