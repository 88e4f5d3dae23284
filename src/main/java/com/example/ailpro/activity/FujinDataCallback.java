/*
 * Turns the nearby-users reply into a UserInfo list through JsonParser.parseUsersWithHi and posts
 * it as message 1 to FujinActivity's handler, where FujinHandler applies it on the handler's
 * thread.
 */
package com.example.ailpro.activity;

import java.util.List;

import cn.cynonex.util.HttpCallback2;
import com.example.ailpro.model.UserInfo;
import com.example.ailpro.parse.JsonParser;

class FujinDataCallback implements HttpCallback2 {
    final FujinActivity activity;

    FujinDataCallback(FujinActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(String response) {
        List<UserInfo> list = JsonParser.parseUsersWithHi(response, 10);
        activity.handler.obtainMessage(1, list).sendToTarget();
    }

}
