/*
 * Click listener that calls DtContentActivity.toggleWhiteList with true and the clicked view,
 * leaving the behaviour to the activity.
 */
package com.example.ailpro.activity;

import android.view.View;

class ExpandClickListener implements View.OnClickListener {
    final DtContentActivity activity;

    ExpandClickListener(DtContentActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        activity.toggleWhiteList(true, v);
    }
}
