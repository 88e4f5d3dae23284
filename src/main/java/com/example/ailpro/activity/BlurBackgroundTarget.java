package com.example.ailpro.activity;

import android.graphics.Bitmap;

import com.example.ailpro.util.BitmapUtils;

class BlurBackgroundTarget extends com.a.a.h.b.g<Bitmap> {
	final MsgActivity activity;

	BlurBackgroundTarget(MsgActivity activity) {
		this.activity = activity;
	}

	@Override
	public void a(Bitmap resource, com.a.a.h.a.d glideAnimation) {
		try {
			if (resource == null)
				return;
			if (MsgActivity.setBitmapAlpha(resource, 30) == null)
				return;
			activity.activityWindow.setBackgroundDrawable(
					BitmapUtils.toDrawable(MsgActivity.setBitmapAlpha(resource, 100), activity));
		} catch (Exception ignored) {}
	}
}
