/*
 * Click handler for option 3 on Requset_More_XlActivity. It sets xl to "3" on the shared
 * nextIntent and starts it. Because the intent is reused, each click overwrites the earlier xl
 * value.
 */
package com.example.ailpro.activity;

import android.view.View;

class XlOption3ClickListener implements View.OnClickListener {
    final Requset_More_XlActivity activity;

    XlOption3ClickListener(final Requset_More_XlActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.nextIntent.putExtra("xl", "3");
        this.activity.startActivity(this.activity.nextIntent);
    }
}
