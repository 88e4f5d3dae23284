/*
 * Applies a page of nearby users, delivered as message 1 by FujinDataCallback, to FujinActivity's
 * list. It stops both refresh indicators, uses the activity's page counter to choose between a
 * fresh adapter and appending, and sets the list's has-more flag from whether the page was empty.
 */
package com.example.ailpro.activity;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.example.ailpro.adapter.UserAdapter;
import com.example.ailpro.model.UserInfo;

import java.util.List;

@SuppressLint("HandlerLeak")
class FujinHandler extends Handler {
    final FujinActivity activity;

    FujinHandler(FujinActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(android.os.Message msg) {
        switch (msg.what) {
            case 1:
                // 停止刷新
                activity.refreshLayout.setRefreshing(false);
                activity.nearbyListView.finishLoading();
                activity.users = (List<UserInfo>) msg.obj;
                if (activity.users.size() > 0) {
                    activity.nearbyListView.setHasMore(true);
                    activity.refreshButton.setVisibility(View.GONE);
                    // Page 0 follows a pull-to-refresh, which resets the counter, so the adapter
                    // is replaced; later pages from load-more are appended to it.
                    if (activity.page == 0) {
                        activity.userAdapter = new UserAdapter(
                                activity, activity.users);
                        activity.nearbyListView.setAdapter(activity.userAdapter);
                    } else {
                        activity.userAdapter.addUsers(activity.users);
                    }
                } else {
                    // An empty page ends paging, and on page 0 it also shows the refresh button.
                    activity.nearbyListView.setHasMore(false);
                    if (activity.page == 0) {
                        activity.refreshButton.setVisibility(View.VISIBLE);
                    }
                }
                activity.userAdapter.notifyDataSetChanged();
                break;
            default:
                break;
        }
    }

}
