/*
 * Fills the activity's list when an HTTP response arrives: the body is parsed with the activity's
 * type into items, and a new adapter is set only when at least one item came back.
 */
package com.example.ailpro.activity;

import cn.cynonex.util.HttpCallback2;
import com.example.ailpro.adapter.ImageListAdapter;
import com.example.ailpro.parse.JsonParser;

class ActiveListCallback implements HttpCallback2 {
        final ActiveActivity activity;

        ActiveListCallback(ActiveActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onResult(String body) {
            activity.items = JsonParser.parseXiangList(body, activity.activityType);
            // With no items, any adapter set earlier stays on the list view, even though items now
            // holds the empty result.
            if (activity.items.size() > 0) {
                activity.adapter = new ImageListAdapter(
                        activity, activity.items);
                activity.listView.setAdapter(activity.adapter);
            }
        }

        
    }
