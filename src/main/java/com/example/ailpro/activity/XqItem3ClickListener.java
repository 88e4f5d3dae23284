/*
 * Click handler for the third item on Requset_More_XqActivity. It highlights linkText3 with
 * request_xc_bg, calls scheduleMessage(3), and starts the shared nextIntent.
 */
package com.example.ailpro.activity;

import android.view.View;

import com.example.ailpro.R;

class XqItem3ClickListener implements View.OnClickListener {
    final Requset_More_XqActivity activity;

    XqItem3ClickListener(final Requset_More_XqActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.linkText3.setBackgroundResource(R.drawable.request_xc_bg);
        this.activity.scheduleMessage(3);
        // The value sent is "4", not the item's position 3.
        this.activity.nextIntent.putExtra("xq", "4");
        this.activity.startActivity(this.activity.nextIntent);
    }
}
