package com.example.ailpro.activity;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.example.ailpro.util.BitmapUtils;

class RegisterImageTarget extends com.a.a.h.b.g {
	final RegisterActivity activity;

	RegisterImageTarget(final RegisterActivity activity) {
		this.activity = activity;
	}

	/**
	 * Loads the bitmap as the background of the registration screen.
	 */
	public void a(final Bitmap bitmap, final com.a.a.h.a.d animation) {
		final Drawable drawable = BitmapUtils.toDrawable(bitmap, activity);
		activity.backgroundLayout.setBackgroundDrawable(drawable);
	}

	@Override
	public void a(final Object resource, final com.a.a.h.a.d animation) {
		// Forwards the generic resource to the Bitmap overload; it must really be a Bitmap, or the
		// cast throws.
		a((Bitmap) resource, animation);
	}
}
