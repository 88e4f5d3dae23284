/*
 * Forwards the ad-request response to the nearby list's uiHandler as message 10, where
 * NearbyUserHandler parses it and fills the banner header.
 */
package com.example.ailpro.main;

import cn.cynonex.util.HttpCallback2;

class AdCallback implements HttpCallback2 {
    final NearbyUserListFragment fragment;

    AdCallback(NearbyUserListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(String jsonStr) {
        fragment.uiHandler.obtainMessage(10, jsonStr).sendToTarget();
    }

}
