/*
 * Puts a loaded bitmap into its target ImageView and sets the view's tag to an empty string. A
 * null view is skipped, and errors while setting are ignored.
 */
package com.example.ailpro.activity;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.example.ailpro.image.ImageCallback;

class ImageLoadListener implements ImageCallback {

    @Override
    public void onImageLoaded(Bitmap bitmap, String url, ImageView view) {
        if (view != null) {
            try {
                view.setImageBitmap(bitmap);
                view.setTag("");
            } catch (Exception ignored) {
            }
        }
    }
}
