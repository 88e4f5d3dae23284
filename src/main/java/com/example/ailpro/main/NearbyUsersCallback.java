package com.example.ailpro.main;

import java.util.List;

import cn.cynonex.util.HttpCallback2;

import com.example.ailpro.parse.JsonParser;

class NearbyUsersCallback implements HttpCallback2 {
    final NearbyUserListFragment fragment;

    NearbyUsersCallback(NearbyUserListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(String jsonStr) {
        // Parsing stays on the callback's thread; only the list is handed to the UI handler. UserAdapter
        // reads what parseUsersWithHi sets for sign 10 (distance, isHi, the thumbnail in black), as in FujinDataCallback.
        List users = JsonParser.parseUsersWithHi(jsonStr, 10);
        // What 1 must match the user-list case in NearbyUserHandler.
        fragment.uiHandler.obtainMessage(1, users).sendToTarget();
    }

}
