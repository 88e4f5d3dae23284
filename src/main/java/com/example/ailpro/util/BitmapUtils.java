/*
 * Helpers for images from app resources: choosing a rank badge drawable, decoding raw resources as
 * RGB_565 bitmaps, optionally scaling them through BaseActivity and wrapping them as drawables,
 * encoding bitmaps as JPEG then Base64, deriving thumbnail file names and recycling bitmaps. Both
 * decoding methods catch OutOfMemoryError, log it and return null, so callers must handle a null
 * result.
 */
package com.example.ailpro.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.Base64;

import com.example.ailpro.R;
import com.example.ailpro.activity.BaseActivity;
import cn.cynonex.util.Logger;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class BitmapUtils {

	/**
	 * Type 1 selects the rank_type1 set and every other type selects the rank_type2 set. Ranks
	 * other than "1" to "6" fall back to the rank 1 icon, so type 3 with rank "9" gives
	 * rank_type2_1. A null rank throws NullPointerException.
	 */
	public static int getRankIconResId(Context context, int type, String rank) {
		int icon;
		if (type == 1) {
			if (rank.equals("1")) {
				icon = R.drawable.rank_type1_1;
			} else if (rank.equals("2")) {
				icon = R.drawable.rank_type1_2;
			} else if (rank.equals("3")) {
				icon = R.drawable.rank_type1_3;
			} else if (rank.equals("4")) {
				icon = R.drawable.rank_type1_4;
			} else if (rank.equals("5")) {
				icon = R.drawable.rank_type1_5;
			} else if (rank.equals("6")) {
				icon = R.drawable.rank_type1_6;
			} else {
				icon = R.drawable.rank_type1_1;
			}
		} else {
			if (rank.equals("1")) {
				icon = R.drawable.rank_type2_1;
			} else if (rank.equals("2")) {
				icon = R.drawable.rank_type2_2;
			} else if (rank.equals("3")) {
				icon = R.drawable.rank_type2_3;
			} else if (rank.equals("4")) {
				icon = R.drawable.rank_type2_4;
			} else if (rank.equals("5")) {
				icon = R.drawable.rank_type2_5;
			} else if (rank.equals("6")) {
				icon = R.drawable.rank_type2_6;
			} else {
				icon = R.drawable.rank_type2_1;
			}
		}
		return icon;
	}
	
	public static Bitmap decodeRawBitmap(Context context, int resId) {
		BitmapFactory.Options opts = new BitmapFactory.Options();
		// RGB_565 stores two bytes per pixel with no alpha, which is half the memory of ARGB_8888.
		opts.inPreferredConfig = Bitmap.Config.RGB_565;
		opts.inPurgeable = true;
		opts.inInputShareable = true;
		Bitmap bitmap = null;
		try {
			InputStream is = context.getResources().openRawResource(resId);
			if (is != null) {
				bitmap = BitmapFactory.decodeStream(is, null, opts);
			}
		} catch (OutOfMemoryError e) {
			System.gc();
			Logger.log(BaseActivity.TEST_TAG, "OutOfMemoryError");
		}
		return bitmap;
	}
	
	public static Drawable loadRawDrawable(Context context, int resId, int scaleType) {
		BitmapFactory.Options opts = new BitmapFactory.Options();
		opts.inPreferredConfig = Bitmap.Config.RGB_565;
		opts.inPurgeable = true;
		opts.inInputShareable = true;
		Drawable drawable = null;
		Bitmap bitmap = null;
		try {
			InputStream is = context.getResources().openRawResource(resId);
			if (is != null) {
				bitmap = BitmapFactory.decodeStream(is, null, opts);
			}
			// Scale type 0 fits the screen width, 2 scales to width 300, and any other value keeps
			// the decoded size.
			if (scaleType == 0) {
				bitmap = BaseActivity.scaleBitmapToScreenWidth(bitmap, context);
				drawable = toDrawable(bitmap, context);
			} else if (scaleType == 2) {
				bitmap = BaseActivity.scaleBitmapToWidth(bitmap, context, 300);
				drawable = toDrawable(bitmap, context);
			} else {
				drawable = toDrawable(bitmap, context);
			}
		} catch (OutOfMemoryError e) {
			System.gc();
			Logger.log(BaseActivity.TEST_TAG, "OutOfMemoryError");
		}
		return drawable;
	}
	
	public static Drawable toDrawable(Bitmap bitmap, Context context) {
		BitmapDrawable bd = new BitmapDrawable(context.getResources(), bitmap);
		Drawable drawable = (Drawable) bd;
		return drawable;
	}
	
	public static String encodeToBase64(Bitmap bitmap) {
		String result = null;
		ByteArrayOutputStream baos = null;
		try {
			// A null bitmap skips encoding, and the method returns null.
			if (bitmap != null) {
				baos = new ByteArrayOutputStream();
				bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
				baos.flush();
				baos.close();
				byte[] imgBytes = baos.toByteArray();
				// DEFAULT flags wrap the encoded text with line breaks, so whoever receives it
				// must accept newlines.
				result = Base64.encodeToString(imgBytes, Base64.DEFAULT);
			}
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (baos != null) {
				try {
					baos.flush();
					baos.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return result;
	}
	
	/**
	 * String.replace changes every ".jpg", so "p/a.jpg" with type 2 becomes "p/a_thum2.jpg". A
	 * path without ".jpg" comes back unchanged, and types outside 1 to 4 use the type 0 suffix.
	 */
	public static String getThumbnailPath(String path, int type) {
		String thumbnail = "";
		if (type == 0) {
			thumbnail = path.replace(".jpg", "_thum.jpg");
		} else if (type == 1) {
			thumbnail = path.replace(".jpg", "_thum1.jpg");
		} else if (type == 2) {
			thumbnail = path.replace(".jpg", "_thum2.jpg");
		} else if (type == 3) {
			thumbnail = path.replace(".jpg", "_thum3.jpg");
		} else if (type == 4) {
			thumbnail = path.replace(".jpg", "_thum4.jpg");
		} else {
			thumbnail = path.replace(".jpg", "_thum.jpg");
		}
		return thumbnail;
	}
	
	/**
	 * Null or already recycled bitmaps are skipped, so repeated calls do no harm, and a garbage
	 * collection is requested on every call.
	 */
	public static void recycleBitmap(Bitmap bitmap) {
		if (bitmap != null && !bitmap.isRecycled()) {
			bitmap.recycle();
		}
		System.gc();
	}
	
}
