package com.example.ailpro.pic;

import android.graphics.Bitmap;
import android.widget.ImageView;

/**
 * Called on the UI thread by BitmapCache with the bitmap for view and the path asked for.
 */
public interface ImageLoadCallback {
	void onImageLoaded(ImageView view, Bitmap bitmap, String path);
}
