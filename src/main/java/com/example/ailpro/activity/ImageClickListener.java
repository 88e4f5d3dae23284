/*
 * Opens DetailsGalleryActivity for a tapped image from a string of the form "paths#position",
 * storing the parsed paths in the activity's commentList before passing them on.
 */
package com.example.ailpro.activity;

import android.content.Intent;
import android.view.View;

import java.util.ArrayList;

class ImageClickListener implements View.OnClickListener {
    final DtContentActivity activity;
    private final String imageUrls;

    ImageClickListener(DtContentActivity activity, String imageUrls) {
        this.activity = activity;
        this.imageUrls = imageUrls;
    }

    @Override
    public void onClick(View v) {
        activity.commentList = new ArrayList<>();
        // Each comma-separated path before the "#" becomes one list entry.
        String[] strs = imageUrls.split("#")[0]
                .split(",");
        for (int i = 0; i < strs.length; i++) {
            activity.commentList.add(strs[i]);
        }
        Intent i = new Intent(activity,
                DetailsGalleryActivity.class);
        i.putExtra("imagelist", activity.commentList);
        // For "a.jpg,b.jpg#1" the gallery gets [a.jpg, b.jpg] and position "1" as a string; a
        // string without "#" throws an index exception here.
        i.putExtra("position", imageUrls.split("#")[1]);

        activity.startActivity(i);
    }
}
