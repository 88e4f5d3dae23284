package com.example.ailpro.pic;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * One page per picture view; a view removed from the list leaves the pager on the next
 * notifyDataSetChanged.
 */
public class PhotoPagerAdapter extends PagerAdapter {

	final PhotoActivity activity;
	private ArrayList views;

	public PhotoPagerAdapter(PhotoActivity activity, ArrayList views) {
		this.activity = activity;
		this.views = views;
	}

	@Override
	public int getCount() {
		return views.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		View view = (View) views.get(position);
		container.addView(view);
		return view;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

	@Override
	public int getItemPosition(Object object) {
		int position = views.indexOf(object);
		return position < 0 ? POSITION_NONE : position;
	}
}
