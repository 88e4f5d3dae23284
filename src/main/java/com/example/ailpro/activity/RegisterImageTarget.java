/*
 * Glide target that turns a loaded bitmap into a Drawable via BitmapUtils and sets it as the
 * background of RegisterActivity's backgroundLayout.
 */
package com.example.ailpro.activity;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.example.ailpro.util.BitmapUtils;

class RegisterImageTarget extends SimpleTarget {
	final RegisterActivity activity;

	RegisterImageTarget(final RegisterActivity activity) {
		this.activity = activity;
	}

	public void a(final Bitmap bitmap, final GlideAnimation animation) {
		final Drawable drawable = BitmapUtils.toDrawable(bitmap, activity);
		activity.backgroundLayout.setBackgroundDrawable(drawable);
	}

	@Override
	public void onResourceReady(final Object resource, final GlideAnimation animation) {
		// The raw SimpleTarget delivers an Object, so it is cast to Bitmap; any other resource
		// type throws ClassCastException.
		a((Bitmap) resource, animation);
	}
}
