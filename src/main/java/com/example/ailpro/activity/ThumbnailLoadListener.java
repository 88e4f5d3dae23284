/*
 * Image-loader callback that shrinks large loaded images for DtContentActivity's thumbnails before
 * showing them in the target ImageView.
 */
package com.example.ailpro.activity;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

class ThumbnailLoadListener extends SimpleImageLoadingListener {
    private final ImageView imageView;
    final DtContentActivity activity;

    ThumbnailLoadListener(DtContentActivity activity, ImageView imageView) {
        this.activity = activity;
        this.imageView = imageView;
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        int width = loadedImage.getWidth();
        int height = loadedImage.getHeight();
        // Only images over 400 px on either side are replaced: 800x600 is scaled by width to 200
        // dp, 300x500 keeps its ratio at 200 dp, and 300x300 is left as loaded.
        if (width > 400 || height > 400) {
            Bitmap bitmap = null;
            if (width > height) {
                bitmap = BaseActivity.scaleBitmapToWidth(loadedImage, activity.activityContext,
                        BaseActivity.dp2px(activity.activityContext, 200));
            } else {
                bitmap = BaseActivity.scaleBitmapKeepRatio(loadedImage, activity.activityContext,
                        BaseActivity.dp2px(activity.activityContext, 200));
            }
            imageView.setImageBitmap(bitmap);
        }
    }
}
