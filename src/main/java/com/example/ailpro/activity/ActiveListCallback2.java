/*
 * Parses the list response into the activity's items, using the activity's listType. When at least
 * one item comes back, it binds a new ActivityListAdapter to the activity's list view.
 */
package com.example.ailpro.activity;

import com.example.ailpro.adapter.ActivityListAdapter;
import com.example.ailpro.parse.JsonParser;

import cn.cynonex.util.HttpCallback2;

class ActiveListCallback2 implements HttpCallback2
{
    final ActiveListActivity activity;

    ActiveListCallback2(final ActiveListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(final String result) {
        activity.items = JsonParser.parseXiangList(result, activity.listType);
        // An empty result leaves whatever adapter the list view already had.
        if (activity.items.size() > 0) {
            activity.adapter = new ActivityListAdapter(activity, activity.items);
            activity.listView.setAdapter(activity.adapter);
        }
    }
}
