/*
 * Click handler for option 3 on Requset_More_ZyActivity. It starts the shared nextIntent with zy
 * set to "3", but only when answerText is not blank. Until then, clicks are ignored.
 */
package com.example.ailpro.activity;

import android.view.View;

import com.example.ailpro.util.AppUtils;

class ZyOption3ClickListener implements View.OnClickListener {
    final Requset_More_ZyActivity activity;

    ZyOption3ClickListener(final Requset_More_ZyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (!AppUtils.isBlank(this.activity.answerText)) {
            this.activity.nextIntent.putExtra("zy", "3");
            this.activity.startActivity(this.activity.nextIntent);
        }
    }
}
