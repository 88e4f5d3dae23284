package com.example.ailpro.pic;

import android.graphics.Bitmap;

import java.io.IOException;

/**
 * Decodes the chosen pictures not decoded yet, saves each for the upload under its file name and
 * sends message 1 to the adapter's handler after each one. A picture that cannot be read is
 * dropped from the chosen paths.
 */
class ThumbLoadRunnable implements Runnable {

	final PublishedImageAdapter adapter;

	ThumbLoadRunnable(PublishedImageAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void run() {
		while (BitmapLoader.selectedIndex < BitmapLoader.loadedPaths.size()) {
			String path = (String) BitmapLoader.loadedPaths.get(BitmapLoader.selectedIndex);
			try {
				Bitmap bitmap = BitmapLoader.load(path, adapter.activity);
				BitmapLoader.loadedBitmaps.add(bitmap);
				String name = path.substring(path.lastIndexOf("/") + 1);
				BitmapSaver.saveBitmap(bitmap,
						name.lastIndexOf(".") < 0 ? name : name.substring(0, name.lastIndexOf(".")));
				BitmapLoader.selectedIndex++;
			} catch (IOException e) {
				e.printStackTrace();
				BitmapLoader.loadedPaths.remove(BitmapLoader.selectedIndex);
			}
			adapter.handler.sendEmptyMessage(1);
		}
	}
}
