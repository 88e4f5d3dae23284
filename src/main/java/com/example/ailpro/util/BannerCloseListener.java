/*
 * Click handler that hides a banner view and stores "0" under the "banner" preference, which
 * PrefsUtil.setupBanner reads to keep the banner hidden afterwards.
 */
package com.example.ailpro.util;

import android.content.Context;
import android.view.View;

class BannerCloseListener implements View.OnClickListener {
	private final Context context;

	private final View banner;

	BannerCloseListener(Context context_in, View banner_in) {

		context = context_in;
		banner = banner_in;

	}

	@Override
	public void onClick(View button) {

		PrefsUtil.putString(context, "banner", "0");
		banner.setVisibility(View.GONE);
	}
}
