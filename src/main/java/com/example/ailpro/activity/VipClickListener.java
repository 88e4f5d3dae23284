/*
 * Click listener that opens VipPtActivity from Info_DetailsActivity; it uses nothing from the
 * clicked view.
 */
package com.example.ailpro.activity;

import android.content.Intent;
import android.view.View;

class VipClickListener implements View.OnClickListener {
    final Info_DetailsActivity activity;

    VipClickListener(Info_DetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, VipPtActivity.class));
    }
}
