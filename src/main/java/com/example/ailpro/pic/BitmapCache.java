/*
 * Decodes image files at reduced size and keeps the decoded bitmaps behind soft references keyed
 * by file path, so repeat displays can reuse them while memory allows. display chooses one path,
 * serves a cached bitmap at once if its soft reference still holds one, and otherwise blanks the
 * view and hands the work to an ImageLoadThread. putBitmap is how decoded results enter the shared
 * map.
 */
package com.example.ailpro.pic;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.ImageView;

import cn.cynonex.util.Logger;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.ref.SoftReference;
import java.util.HashMap;

public class BitmapCache extends Activity {

	/**
	 * Maps a file path to a SoftReference of its Bitmap; the garbage collector may clear an
	 * entry's bitmap, so a present key does not guarantee a usable image.
	 */
	private HashMap bitmapRefs;

	public final String tag = getClass().getSimpleName();
	
	public Handler handler = new Handler();

	public BitmapCache() {
		bitmapRefs = new HashMap();
	}

	/**
	 * Decodes in two passes over two streams: the first reads only the image bounds, and the
	 * second decodes pixels with a power-of-two sample size so that neither side exceeds max.
	 */
	public Bitmap decodeSampled(String flname) throws IOException {
		BufferedInputStream bo = new BufferedInputStream(new FileInputStream(
				new File(flname)));
		BitmapFactory.Options bounds = new BitmapFactory.Options();
		bounds.inJustDecodeBounds = true;
		BitmapFactory.decodeStream(bo, null, bounds);
		bo.close();

		// halve the size until both sides fit within max pixels
		int max = 256;
		int fct = 0;
		// Each step halves both sides by shifting; for a 1000x600 image, fct 1 gives 500x300 and
		// fct 2 gives 250x150, so the loop stops at fct 2 and inSampleSize becomes 4.
		while (bounds.outWidth >> fct > max || bounds.outHeight >> fct > max) {
			fct++;
		}

		BufferedInputStream bi = new BufferedInputStream(new FileInputStream(
				new File(flname)));
		bounds.inSampleSize = (int) Math.pow(2D, fct);
		bounds.inJustDecodeBounds = false;
		Bitmap b = BitmapFactory.decodeStream(bi, null, bounds);
		bi.close();
		return b;
	}

	@SuppressWarnings("unchecked")
	public void display(ImageView v, String smallp, String bigp,
			ImageLoadCallback callback) {
		if (TextUtils.isEmpty(smallp) && TextUtils.isEmpty(bigp)) {
			Logger.error(tag, "no paths pass in");
			return;
		}

		String fnl = null;
		boolean lb_isSmall = false;
		// The small path wins whenever it is non-empty, and it then also becomes the cache key.
		if (!TextUtils.isEmpty(smallp)) {
			lb_isSmall = true;
			fnl = smallp;
		} else if (!TextUtils.isEmpty(bigp)) {
			lb_isSmall = false;
			fnl = bigp;
		} else {
			return;
		}

		if (bitmapRefs.containsKey(fnl)) {
			SoftReference ref = (SoftReference) bitmapRefs.get(fnl);
			Bitmap bm = (Bitmap) ref.get();
			if (bm != null) {
				if (callback != null) {
					// The callback receives bigp even when the bitmap came from the small path.
					callback.onImageLoaded(v, bm, bigp);
				}

				v.setImageBitmap(bm);
				Logger.debug(tag, "hit cache");
				return;
			}
		}

		// Clears any old image first, so a recycled view does not show a stale picture while the
		// thread loads.
		v.setImageBitmap(null);
		new ImageLoadThread(this, lb_isSmall, smallp, bigp, fnl, callback, v)
				.start();
	}

	public void putBitmap(String p, Bitmap bm) {
		// Empty paths and null bitmaps are ignored, so no entry is ever stored with a null value.
		if (!TextUtils.isEmpty(p) && bm != null) {
			bitmapRefs.put(p, new SoftReference<Bitmap>(bm));
		}
	}

}
