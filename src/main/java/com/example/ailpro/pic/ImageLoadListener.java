package com.example.ailpro.pic;

/**
 * Shows the number of selected pictures on the confirm button.
 */
class ImageLoadListener {

	final ImageGridActivity activity;

	ImageLoadListener(ImageGridActivity activity) {
		this.activity = activity;
	}

	void onCountChanged(int count) {
		activity.confirmButton.setText("完成(" + count + ")");
	}
}
