package com.example.ailpro.pic;

import android.graphics.Bitmap;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Writes the chosen pictures as name + ".JPEG" into savePath, from where they are uploaded.
 */
public class BitmapSaver {

	public static String savePath = Environment.getExternalStorageDirectory() + "/SystemAILPhoto/";

	public static void saveBitmap(Bitmap bitmap, String name) {
		File dir = new File(savePath);
		if (!dir.exists()) {
			dir.mkdirs();
		}
		try {
			FileOutputStream out = new FileOutputStream(new File(dir, name + ".JPEG"));
			bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
			out.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Deletes the saved pictures.
	 */
	public static void reset() {
		File[] files = new File(savePath).listFiles();
		if (files != null) {
			for (File file : files) {
				file.delete();
			}
		}
	}
}
