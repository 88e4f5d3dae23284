/*
 * Ignores the reply body; any response opens HongLiangActivity with the extra type "5".
 */
package com.example.ailpro.activity;

import android.content.Intent;

import cn.cynonex.util.HttpCallback2;

class VipRedirectCallback implements HttpCallback2 {
    final Info_DetailsActivity activity;

    VipRedirectCallback(Info_DetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String result) {
        Intent intent = new Intent(activity, HongLiangActivity.class);
        intent.putExtra("type", "5");
        activity.startActivity(intent);
    }
}
