package com.example.ailpro.image;

import android.app.Activity;
import android.graphics.Bitmap;
import android.util.LruCache;
import android.widget.ImageView;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Loads pictures from urls in the background, keeping them on disk in a cache folder and the
 * latest ones in memory, and hands each bitmap to its callback on the main thread.
 */
public class ImageLoader {

	private static final ExecutorService executor = Executors.newFixedThreadPool(3);

	final LruCache<String, Bitmap> memoryCache = new LruCache<String, Bitmap>(
			(int) Math.min(Runtime.getRuntime().maxMemory() / 8, Integer.MAX_VALUE)) {
		@Override
		protected int sizeOf(String key, Bitmap value) {
			return value.getByteCount();
		}
	};

	/**
	 * The callback runs only while the view's tag still equals tag, so a view reused for another
	 * url does not get this picture. A null tag always calls back.
	 */
	public void load(String url, ImageView view, String cacheDir, Activity activity,
			ImageCallback callback, String tag) {
		if (url == null || url.length() == 0) {
			return;
		}
		Bitmap cached = memoryCache.get(url);
		if (cached != null) {
			callback.onImageLoaded(cached, url, view);
			return;
		}
		executor.execute(new ImageLoadTask(this, url, view, cacheDir, activity, callback, tag));
	}
}
