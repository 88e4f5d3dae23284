package com.example.ailpro.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

import com.a.a.h_2;

public class GrayscaleTransformation implements com.a.a.d.g {

	private com.a.a.d.b.a.e pool;

	public GrayscaleTransformation(Context context) {
		this(h_2.a(context).a());
	}

	public GrayscaleTransformation(com.a.a.d.b.a.e bitmapPool) {
		pool = bitmapPool;
	}

	@Override
	public com.a.a.d.b.y a(com.a.a.d.b.y resource, int outWidth, int outHeight) {
		Bitmap source = (Bitmap) resource.b();
		int width = source.getWidth();
		int height = source.getHeight();

		Bitmap.Config config;
		if (source.getConfig() != null) {
			config = source.getConfig();
		} else {
			config = Bitmap.Config.ARGB_8888;
		}

		// A recycled bitmap from the pool is reused when one fits; otherwise a new one is
		// allocated.
		Bitmap bitmap = pool.a(width, height, config);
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

		return com.a.a.d.d.a.c.a(bitmap, pool);
	}

	@Override
	public String a() {
		return "GrayscaleTransformation()";
	}
}
