/*
 * Image loader listener for a talk that has a single picture. After loading, a picture wider or
 * taller than 400 pixels is rescaled against a 200dp target and set on the image view. Smaller
 * pictures stay exactly as the loader displayed them.
 */
package com.example.ailpro.adapter;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.example.ailpro.activity.BaseActivity;

class ScaledImageListener extends com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener {
	final TalkAdapter adapter;

	ScaledImageListener(final TalkAdapter adapter, final ImageView imageView) {
        super();
        this.adapter = adapter;
        this.imageView = imageView;
    }



	@Override
    public void onLoadingComplete(final String imageUri, final View view, Bitmap loadedImage) {
        final int w = loadedImage.getWidth();
        final int h = loadedImage.getHeight();
        // large images are scaled down to 200dp
        if (w > 400 || h > 400) {
            // Example: an 800x600 bitmap is wider than it is tall, so it goes through
            // scaleBitmapToWidth. A 600x800 or 500x500 bitmap goes through scaleBitmapKeepRatio.
            if (w > h) {
                loadedImage = BaseActivity.scaleBitmapToWidth(loadedImage, adapter.context, BaseActivity.dp2px(adapter.context, 200.0F));
            } else {
                loadedImage = BaseActivity.scaleBitmapKeepRatio(loadedImage, adapter.context, BaseActivity.dp2px(adapter.context, 200.0F));
            }
            imageView.setImageBitmap(loadedImage);
        }
    }

    private final ImageView imageView;

}
