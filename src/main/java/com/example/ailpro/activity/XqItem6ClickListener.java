/*
 * Click handler for the sixth item on Requset_More_XqActivity. It highlights linkText6 with
 * request_xc_bg, calls scheduleMessage(6), and starts the shared nextIntent.
 */
package com.example.ailpro.activity;

import android.view.View;

import com.example.ailpro.R;

class XqItem6ClickListener implements View.OnClickListener {
    final Requset_More_XqActivity activity;

    XqItem6ClickListener(final Requset_More_XqActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.linkText6.setBackgroundResource(R.drawable.request_xc_bg);
        this.activity.scheduleMessage(6);
        // The value sent is "17", not the item's position 6.
        this.activity.nextIntent.putExtra("xq", "17");
        this.activity.startActivity(this.activity.nextIntent);
    }
}
