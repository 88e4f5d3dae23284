/*
 * Shows account records from a response. On resultNo "1", the parsed list replaces
 * activity.records. Page 0 builds a fresh AccountListAdapter and swaps the list against countView;
 * later pages hand the records to the existing adapter.
 */
package com.example.ailpro.activity;

import android.view.View;

import com.example.ailpro.adapter.AccountListAdapter;
import com.example.ailpro.parse.JsonParser;

import org.json.JSONObject;

import cn.cynonex.util.HttpCallback2;

class ZhangfuDetailsCallback implements HttpCallback2 {

    final ZhangfuDetailsActivity activity;

    ZhangfuDetailsCallback(ZhangfuDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String json) {
        try {
            JSONObject object = new JSONObject(json);
            if (object.getString("resultNo").equals("1")) {
                activity.records = JsonParser.parseAccounts(json);
                // Page 0 is the first load, so the adapter is created and attached here. On later
                // pages, setData reuses the adapter built by page 0.
                if (activity.page == 0) {
                    activity.adapter = new AccountListAdapter(activity, activity.records);
                    activity.listView.setAdapter(activity.adapter);
                    // An empty first page hides the list and shows countView instead.
                    if (activity.records.size() > 0) {
                        activity.listView.setVisibility(View.VISIBLE);
                        activity.countView.setVisibility(View.GONE);
                    } else {
                        activity.listView.setVisibility(View.GONE);
                        activity.countView.setVisibility(View.VISIBLE);
                    }
                } else
                    activity.adapter.setData(activity.records);
            }
        } catch (Exception e) {
            // Any exception, such as bad JSON, is printed and the current list stays as it was.
            e.printStackTrace();
        }
    }
}
