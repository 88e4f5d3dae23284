/*
 * Click handler for the fifth item on Requset_More_XqActivity. It highlights linkText5 with
 * request_xc_bg, calls scheduleMessage(5), and starts the shared nextIntent.
 */
package com.example.ailpro.activity;

import android.view.View;

import com.example.ailpro.R;

class XqItem5ClickListener implements View.OnClickListener {
    final Requset_More_XqActivity activity;

    XqItem5ClickListener(final Requset_More_XqActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.linkText5.setBackgroundResource(R.drawable.request_xc_bg);
        this.activity.scheduleMessage(5);
        // The value sent is "11", not the item's position 5.
        this.activity.nextIntent.putExtra("xq", "11");
        this.activity.startActivity(this.activity.nextIntent);
    }
}
