package com.example.ailpro.pic;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.DisplayMetrics;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The pictures chosen for publishing: their paths, the bitmaps decoded so far (in the same order)
 * and the count of paths already decoded.
 */
public class BitmapLoader {

	public static List loadedBitmaps = new ArrayList();

	public static List loadedPaths = new ArrayList();

	public static int selectedIndex = 0;

	/**
	 * Decodes the picture at path, halving its size until both sides fit within the larger side
	 * of the screen.
	 */
	public static Bitmap load(String path, Context context) throws IOException {
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		int max = Math.max(dm.widthPixels, dm.heightPixels);

		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, options);
		int scale = 0;
		while (options.outWidth >> scale > max || options.outHeight >> scale > max) {
			scale++;
		}
		options.inSampleSize = 1 << scale;
		options.inJustDecodeBounds = false;
		Bitmap bitmap = BitmapFactory.decodeFile(path, options);
		if (bitmap == null) {
			throw new IOException("cannot decode " + path);
		}
		return bitmap;
	}
}
