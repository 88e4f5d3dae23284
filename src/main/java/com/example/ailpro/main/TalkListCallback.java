/*
 * Hands the raw talk-list response to handler2 as message 0, and TalkHandler2 parses it there.
 */
package com.example.ailpro.main;

import cn.cynonex.util.HttpCallback2;

class TalkListCallback implements HttpCallback2 {
    final TalkListFragment fragment;

    TalkListCallback(TalkListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(String jsonStr) {
        fragment.handler2.obtainMessage(0, jsonStr).sendToTarget();
    }

}
