package com.example.ailpro.activity;

import android.support.v4.view.ViewPager;

class MiLianPageChangeListener implements ViewPager.OnPageChangeListener {
	final MiLianActivity activity;

	MiLianPageChangeListener(MiLianActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
		activity.dotIndicator.setCurrentIndex(position);
	}
}
