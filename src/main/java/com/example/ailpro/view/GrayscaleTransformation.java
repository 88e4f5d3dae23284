/*
 * Glide bitmap transformation that renders an image in grayscale. transform takes a same-sized
 * bitmap from the pool, or creates one, and draws the source onto it through a zero-saturation
 * color matrix. It then wraps the result in a pooled BitmapResource. outWidth and outHeight are
 * not used, so the output keeps the source size.
 */
package com.example.ailpro.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;

public class GrayscaleTransformation implements Transformation<Bitmap> {

	private BitmapPool pool;

	public GrayscaleTransformation(Context context) {
		this(Glide.get(context).getBitmapPool());
	}

	public GrayscaleTransformation(BitmapPool bitmapPool) {
		pool = bitmapPool;
	}

	@Override
	public Resource<Bitmap> transform(Resource<Bitmap> resource, int outWidth, int outHeight) {
		Bitmap source = (Bitmap) resource.get();
		int width = source.getWidth();
		int height = source.getHeight();

		// getConfig can return null for some bitmap formats, and such a source falls back to
		// ARGB_8888.
		Bitmap.Config config;
		if (source.getConfig() != null) {
			config = source.getConfig();
		} else {
			config = Bitmap.Config.ARGB_8888;
		}

		Bitmap bitmap = pool.get(width, height, config);
		if (bitmap == null) {
			bitmap = Bitmap.createBitmap(width, height, config);
		}

		Canvas canvas = new Canvas(bitmap);
		Paint paint = new Paint();
		ColorMatrix saturation = new ColorMatrix();
		saturation.setSaturation(0f);
		ColorMatrixColorFilter colorFilter = new ColorMatrixColorFilter(saturation);
		paint.setColorFilter(colorFilter);
		canvas.drawBitmap(source, 0, 0, paint);

		return BitmapResource.obtain(bitmap, pool);
	}

	@Override
	public String getId() {
		// Glide uses this id as part of its cache keys, so it must change whenever the
		// transformation's output changes.
		return "GrayscaleTransformation()";
	}
}
