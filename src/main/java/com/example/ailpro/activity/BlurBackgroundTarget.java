/*
 * Glide target that turns a loaded bitmap into the activity window's background, after an alpha
 * adjustment done by MsgActivity.setBitmapAlpha.
 */
package com.example.ailpro.activity;

import android.graphics.Bitmap;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.example.ailpro.util.BitmapUtils;

class BlurBackgroundTarget extends SimpleTarget<Bitmap> {
	final MsgActivity activity;

	BlurBackgroundTarget(MsgActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
		// Any exception is swallowed, so a failed conversion leaves the current background
		// unchanged.
		try {
			if (resource == null)
				return;
			// A null from setBitmapAlpha at alpha 30 stops here. The drawable that is actually set
			// comes from a second call at alpha 100.
			if (MsgActivity.setBitmapAlpha(resource, 30) == null)
				return;
			activity.activityWindow.setBackgroundDrawable(
					BitmapUtils.toDrawable(MsgActivity.setBitmapAlpha(resource, 100), activity));
		} catch (Exception ignored) {}
	}
}
