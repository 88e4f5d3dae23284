package com.example.ailpro.image;

import android.graphics.Bitmap;
import android.widget.ImageView;

/**
 * Gets the bitmap ImageLoader loaded for a url, on the main thread.
 */
public interface ImageCallback {

	void onImageLoaded(Bitmap bitmap, String url, ImageView view);
}
