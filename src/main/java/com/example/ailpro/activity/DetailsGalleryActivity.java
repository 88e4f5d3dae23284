/*
 * Displays a full-screen pager of images whose URLs come from the intent's "imagelist" extra,
 * starting at the page given by the "position" extra. initViews builds one GalleryImageView per
 * URL and starts loading each with a placeholder. It then wraps the array in an ImagePagerAdapter
 * and selects the start page, and onPageSelected keeps the "current/total" indicator in step. On
 * KitKat and later the status bar is made translucent with a transparent tint.
 */
package com.example.ailpro.activity;

import android.annotation.TargetApi;
import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import cn.cynonex.util.Logger;

import com.example.ailpro.R;
import com.example.ailpro.log.ImageLoaderHelper;
import com.example.ailpro.main.ImagePagerAdapter;
import com.example.ailpro.util.StatusBarTint;
import com.example.ailpro.view.GalleryImageView;

import java.util.ArrayList;

public class DetailsGalleryActivity extends Activity implements ViewPager.OnPageChangeListener {

	private ViewPager viewPager;
	private GalleryImageView[] imageViews;
	private TextView pageIndicator;
	/**
	 * Set from the list size in initViews and read by onPageSelected for the total shown in the
	 * indicator.
	 */
	int pageCount = 0;
	private int startPosition;

	private void initViews() {
		pageIndicator = (TextView) findViewById(R.id.view_pager_indicator);

		// The "position" extra must be a numeric string, or parseInt throws. Positions are
		// zero-based, so position "2" with five images shows "3/5".
		startPosition = Integer.parseInt(getIntent().getStringExtra("position"));
		Logger.info(BaseActivity.TAG_BASE, "pagerPositionint:" + "----" + startPosition);
		
		int pagerPosition = startPosition;
        Logger.info(BaseActivity.TAG_BASE, "pagerPosition:" + "----" + pagerPosition);
		ArrayList<String> imageList = getIntent().getStringArrayListExtra("imagelist");

		viewPager = (ViewPager) findViewById(R.id.view_pager);

		pageCount = imageList.size();
		pageIndicator.setText((startPosition + 1) + "/" + imageList.size());
		imageViews = new GalleryImageView[imageList.size()];
		// Every page gets its own view and its own GalleryCloseListener, so a tap on any image
		// calls that listener.
		for (int i = 0; i < imageList.size(); i++) {
			GalleryImageView imageView = new GalleryImageView(DetailsGalleryActivity.this);
			imageViews[i] = imageView;
			imageView.setOnClickListener(new GalleryCloseListener(this));
			ImageLoaderHelper.loadImage(imageList.get(i), imageView, R.drawable.empty_photo);
		}
		viewPager.setAdapter(new ImagePagerAdapter(imageViews));
		viewPager.setOnPageChangeListener(this);
		// The page-change listener is already set, so if this selection fires onPageSelected it
		// writes the same indicator text as above.
		viewPager.setCurrentItem(startPosition);
	}

	@TargetApi(Build.VERSION_CODES.KITKAT)
	private void setTranslucentStatus(boolean on) {
		Window win = getWindow();
		WindowManager.LayoutParams winParams = win.getAttributes();
		final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
		// ORing in the bit sets translucent status while keeping the window's other flags. The
		// tint then fills the area behind the status bar with R.color.transparent.
		winParams.flags |= bits;
		win.setAttributes(winParams);
		StatusBarTint tintManager = new StatusBarTint(this);
		tintManager.setTintVisible(true);
		tintManager.setTintResource(R.color.transparent);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ac_details_gallery_layout);
		initViews();
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			setTranslucentStatus(true);
		}
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
		// The position is zero-based, so the first page reads "1/" followed by pageCount.
		pageIndicator.setText((position + 1) + "/" + pageCount);
	}

}
