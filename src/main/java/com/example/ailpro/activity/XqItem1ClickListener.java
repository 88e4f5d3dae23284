/*
 * Click handler for the first item on Requset_More_XqActivity. It highlights linkText1 with
 * request_xc_bg, calls scheduleMessage(1), and starts the shared nextIntent with xq set to "1".
 */
package com.example.ailpro.activity;

import android.view.View;

import com.example.ailpro.R;

class XqItem1ClickListener implements View.OnClickListener {
    final Requset_More_XqActivity activity;

    XqItem1ClickListener(final Requset_More_XqActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.linkText1.setBackgroundResource(R.drawable.request_xc_bg);
        this.activity.scheduleMessage(1);
        this.activity.nextIntent.putExtra("xq", "1");
        this.activity.startActivity(this.activity.nextIntent);
    }
}
