/*
 * Opens DetailsGalleryActivity at the tapped photo, passing the activity's photoUrls and this
 * listener's index.
 */
package com.example.ailpro.activity;

import android.content.Intent;
import android.view.View;

class ImageClickListener2 implements View.OnClickListener {
    private final int position;
    final Info_DetailsActivity activity;

    ImageClickListener2(Info_DetailsActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // canRefresh is cleared before the start, so more taps do nothing until it is set to true
        // again.
        if (activity.canRefresh) {
            activity.canRefresh = false;
            Intent intent = new Intent(activity, DetailsGalleryActivity.class);
            intent.putExtra("imagelist", activity.photoUrls);
            // The position is sent as a string, so index 2 becomes "2".
            intent.putExtra("position", new StringBuilder(String.valueOf(position)).toString());
            activity.startActivity(intent);
        }
    }
}
