/*
 * Serves a fixed array of ImageViews as ViewPager pages, adding each view to the pager on
 * instantiate and removing it on destroy.
 */
package com.example.ailpro.main;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

public class ImagePagerAdapter extends PagerAdapter {

	private ImageView[] images;
	
	public ImagePagerAdapter(ImageView[] images) {
		this.images = images;
	}
	
	@Override
	public void destroyItem(View view, int position, Object object) {
		((ViewPager) view).removeView(images[position % images.length]);
	}

	@Override
	public int getCount() {
		return images.length;
	}

	@Override
	public Object instantiateItem(View view, int position) {
		((ViewPager) view).addView(images[position % images.length], 0);
		// The view itself is the page key, which is why isViewFromObject is an identity check;
		// because getCount equals the array length, the modulo maps each position to itself.
		return images[position % images.length];
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == (object);
	}

}
