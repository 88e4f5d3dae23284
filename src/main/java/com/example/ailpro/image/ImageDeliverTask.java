package com.example.ailpro.image;

import android.graphics.Bitmap;

/**
 * Main-thread part of ImageLoader: gives the bitmap to the callback if the view still waits for
 * this picture.
 */
class ImageDeliverTask implements Runnable {
	final ImageLoadTask task;
	final Bitmap bitmap;

	ImageDeliverTask(ImageLoadTask task, Bitmap bitmap) {
		this.task = task;
		this.bitmap = bitmap;
	}

	@Override
	public void run() {
		if (task.tag == null || task.view == null || task.tag.equals(task.view.getTag())) {
			task.callback.onImageLoaded(bitmap, task.url, task.view);
		}
	}
}
