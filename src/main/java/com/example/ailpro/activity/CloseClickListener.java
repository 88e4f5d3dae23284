/*
 * Click listener that finishes the ImageGalleryActivity it was built with.
 */
package com.example.ailpro.activity;

import android.view.View;

class CloseClickListener implements View.OnClickListener {
    final ImageGalleryActivity activity;

    CloseClickListener(ImageGalleryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
