/*
 * Click listener for Info_DetailsActivity whose onClick is empty, so taps on its view do nothing.
 */
package com.example.ailpro.activity;

import android.view.View;

class NoOpClickListener implements View.OnClickListener {
    final Info_DetailsActivity activity;

    NoOpClickListener(Info_DetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
    }
}
