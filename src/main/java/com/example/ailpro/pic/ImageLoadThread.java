package com.example.ailpro.pic;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.widget.ImageView;

import java.io.IOException;

/**
 * Decodes one picture for BitmapCache off the UI thread, then posts itself to the cache's handler,
 * where the second run hands the bitmap to the callback.
 */
class ImageLoadThread extends Thread {

	private final BitmapCache cache;
	private final boolean isSmall;
	private final String smallPath;
	private final String bigPath;
	private final String path;
	private final ImageLoadCallback callback;
	private final ImageView view;
	private Bitmap bitmap;
	private boolean loaded = false;

	ImageLoadThread(BitmapCache cache, boolean isSmall, String smallPath, String bigPath,
			String path, ImageLoadCallback callback, ImageView view) {
		this.cache = cache;
		this.isSmall = isSmall;
		this.smallPath = smallPath;
		this.bigPath = bigPath;
		this.path = path;
		this.callback = callback;
		this.view = view;
	}

	@Override
	public void run() {
		if (loaded) {
			if (callback != null) {
				callback.onImageLoaded(view, bitmap, bigPath);
			}
			return;
		}
		try {
			if (isSmall) {
				bitmap = BitmapFactory.decodeFile(smallPath);
			}
			// without a thumbnail the big picture is decoded at a reduced size
			if (bitmap == null && !TextUtils.isEmpty(bigPath)) {
				bitmap = cache.decodeSampled(bigPath);
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		if (bitmap != null) {
			cache.putBitmap(path, bitmap);
			loaded = true;
			cache.handler.post(this);
		}
	}
}
