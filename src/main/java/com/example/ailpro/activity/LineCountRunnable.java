package com.example.ailpro.activity;

import android.view.View;

class LineCountRunnable implements Runnable {
    final Info_DetailsActivity activity;

    LineCountRunnable(Info_DetailsActivity activity) {
        this.activity = activity;
    }

    /**
     * Must run after layout, since getLineCount returns 0 before it and the control would stay
     * hidden.
     */
    @Override
    public void run() {
        // show the expand control only when the text is longer than three lines
        if (activity.textMonolog.getLineCount() > 3) {
            activity.textExpand.setVisibility(View.VISIBLE);
        } else {
            activity.textExpand.setVisibility(View.GONE);
        }
    }
}
