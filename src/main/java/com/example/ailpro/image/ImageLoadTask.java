package com.example.ailpro.image;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.example.ailpro.activity.BaseActivity;
import com.example.ailpro.filter.ImagePaths;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import cn.cynonex.util.Logger;

/**
 * Background part of ImageLoader: reads the picture from the disk cache, or downloads it into the
 * cache first, then posts it to the main thread.
 */
class ImageLoadTask implements Runnable {
	final ImageLoader loader;
	final String url;
	final ImageView view;
	final String cacheDir;
	final Activity activity;
	final ImageCallback callback;
	final String tag;

	ImageLoadTask(ImageLoader loader, String url, ImageView view, String cacheDir,
			Activity activity, ImageCallback callback, String tag) {
		this.loader = loader;
		this.url = url;
		this.view = view;
		this.cacheDir = cacheDir;
		this.activity = activity;
		this.callback = callback;
		this.tag = tag;
	}

	@Override
	public void run() {
		try {
			File dir = new File(cacheDir);
			dir.mkdirs();
			File file = new File(dir, ImagePaths.imageFileName(url));
			if (!file.exists()) {
				download(file);
			}
			Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
			if (bitmap == null) {
				return;
			}
			loader.memoryCache.put(url, bitmap);
			activity.runOnUiThread(new ImageDeliverTask(this, bitmap));
		} catch (Exception e) {
			Logger.log(BaseActivity.TAG_BASE, "image load failed: " + url + " " + e);
		}
	}

	private void download(File file) throws Exception {
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		connection.setConnectTimeout(15000);
		connection.setReadTimeout(15000);
		File part = new File(file.getPath() + ".part");
		InputStream in = connection.getInputStream();
		OutputStream out = new FileOutputStream(part);
		try {
			byte[] buffer = new byte[8192];
			int n;
			while ((n = in.read(buffer)) != -1) {
				out.write(buffer, 0, n);
			}
		} finally {
			out.close();
			in.close();
			connection.disconnect();
		}
		part.renameTo(file);
	}
}
