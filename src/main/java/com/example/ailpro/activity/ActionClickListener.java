/*
 * Click listener that hands the clicked view to DtContentActivity.praise, so the activity decides
 * how to react to it.
 */
package com.example.ailpro.activity;

import android.view.View;

class ActionClickListener implements View.OnClickListener {
    final DtContentActivity activity;

    ActionClickListener(DtContentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.praise(v);
    }

}
