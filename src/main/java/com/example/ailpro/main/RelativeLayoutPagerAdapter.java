/*
 * Serves a fixed array of RelativeLayouts as ViewPager pages, adding a layout to the pager on
 * instantiate and removing it on destroy.
 */
package com.example.ailpro.main;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;

public class RelativeLayoutPagerAdapter extends PagerAdapter {

	private RelativeLayout[] layouts;
	
	public RelativeLayoutPagerAdapter(RelativeLayout[] layouts) {
		this.layouts = layouts;
	}
	
	@Override
	public void destroyItem(View view, int position, Object object) {
		((ViewPager) view).removeView(layouts[position % layouts.length]);
	}

	@Override
	public int getCount() {
		return layouts.length;
	}

	@Override
	public Object instantiateItem(View view, int position) {
		((ViewPager) view).addView(layouts[position % layouts.length], 0);
		// The layout itself is returned as the page key, which is why isViewFromObject compares by
		// identity; the modulo keeps indexes in range, and because getCount is the array length,
		// each position maps to itself.
		return layouts[position % layouts.length];
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == (object);
	}

}
