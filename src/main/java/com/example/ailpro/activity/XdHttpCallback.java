package com.example.ailpro.activity;

import com.example.ailpro.parse.JsonParser;

import cn.cynonex.util.HttpCallback2;

class XdHttpCallback implements HttpCallback2 {

    final XdActivity activity;

    XdHttpCallback(XdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String json) {
        // Runs off the UI thread, so the list is stored here and the UI update goes through the
        // handler. Each page is added to the pages before it.
        activity.userList.addAll(JsonParser.parseUserList(json));
        // This throws if the parser returns null.
        activity.count = activity.userList.size();
        activity.messageHandler.sendEmptyMessage(0);
    }
}
