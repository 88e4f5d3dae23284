/*
 * Click listener that closes DetailsGalleryActivity by finishing it, which returns the user to the
 * screen that opened the gallery.
 */
package com.example.ailpro.activity;

import android.view.View;

class GalleryCloseListener implements View.OnClickListener {
    final DetailsGalleryActivity activity;

    GalleryCloseListener(DetailsGalleryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
