/*
 * Pager adapter over a fixed list of prebuilt views. instantiateItem adds the view at a position
 * to the ViewPager and returns it as the page key, destroyItem removes it again, and
 * isViewFromObject matches by identity.
 */
package com.example.ailpro.adapter;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.ArrayList;

/**
 * 
 * 
 * 按位置显示给定View列表的ViewPager适配器
 * 
 */

public class ViewPagerAdapter extends PagerAdapter {
	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	/**
	 * Elements are cast to View when pages are added or removed, so any other type throws
	 * ClassCastException.
	 */
	private ArrayList pages;

	public ViewPagerAdapter(ArrayList ts) {
		pages = ts;
	}

	@Override
	public void destroyItem(View container, int position, Object object) {
		((ViewPager) container).removeView((View) pages.get(position));

	}

	@Override
	public int getCount() {
		return pages.size();
	}

	@Override
	public Object instantiateItem(View container, int position) {
		((ViewPager) container).addView((View) pages.get(position));
		return pages.get(position);
	}

}
