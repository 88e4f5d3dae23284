/*
 * On message 0, builds a new ListFragment adapter over XdActivity.userList and sets it on
 * listView, so the whole list is rebuilt each time. A null userList leaves the list unchanged.
 */
package com.example.ailpro.activity;

import android.os.Handler;
import android.os.Message;

import com.example.ailpro.adapter.ListFragment;

class XdHandler extends Handler {

    final XdActivity activity;

    XdHandler(XdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                if (activity.userList != null) {
                    ListFragment adapter_overdue = new ListFragment(activity, activity.userList);
                    activity.listView.setAdapter(adapter_overdue);
                }
                break;
        }
    }
}
