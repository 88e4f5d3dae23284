/*
 * Passes the ad response to TalkListFragment's handler2 as message 10, where TalkHandler2 parses
 * it and sets the list's banner header.
 */
package com.example.ailpro.main;

import cn.cynonex.util.HttpCallback2;

class AdCallbackB implements HttpCallback2 {

    final TalkListFragment fragment;
    AdCallbackB(TalkListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(String jsonStr) {
        fragment.handler2.obtainMessage(10, jsonStr).sendToTarget();
    }

}
