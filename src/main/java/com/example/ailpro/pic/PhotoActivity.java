/*
 * Shows the draft pictures full screen in a ViewPager, with previous, next and delete buttons.
 * onCreate copies the bitmaps, paths and selected index out of BitmapLoader's static state into
 * this activity's own lists. It then wraps each bitmap in a black-backed ImageView and opens the
 * pager at the index that the grid click passed in.
 */
package com.example.ailpro.pic;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.example.ailpro.R;

import java.util.ArrayList;
import java.util.List;

public class PhotoActivity extends Activity {

	ViewPager pager;
	PhotoPagerAdapter pagerAdapter;

	/**
	 * Created lazily by addImageView; when there are no loaded bitmaps it is still null when
	 * handed to the pager adapter.
	 */
	ArrayList views = null;
	public List bitmaps = new ArrayList();

	public List paths = new ArrayList();
	public List extras = new ArrayList();

	RelativeLayout root;
	int pageIndex;

	public int selectedIndex;

	private void addImageView(Bitmap bm) {
		if (views == null) {
			views = new ArrayList();
		}

		ImageView iv = new ImageView(this);
		iv.setBackgroundColor(Color.BLACK);
		iv.setImageBitmap(bm);
		iv.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		views.add(iv);
	}

	/**
	 * Created at construction time, before onCreate, so it is ready when the pager is set up.
	 */
	private ViewPager.OnPageChangeListener pageListener = new PageChangeListener(
			this);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.photo_pager);

		root = (RelativeLayout) findViewById(R.id.photo_pager_layout);
		// ARGB colour: alpha 0x70 (112 of 255) over black, which gives a translucent dark
		// backdrop.
		root.setBackgroundColor(0x70000000);

		// Copies the shared lists element by element, so later adds or removes on BitmapLoader's
		// lists do not change these lists; the bitmap objects themselves are shared.
		for (int i = 0; i < BitmapLoader.loadedBitmaps.size(); i++) {
			bitmaps.add((Bitmap) BitmapLoader.loadedBitmaps.get(i));
		}
		for (int i = 0; i < BitmapLoader.loadedPaths.size(); i++) {
			paths.add((String) BitmapLoader.loadedPaths.get(i));
		}

		this.selectedIndex = BitmapLoader.selectedIndex;

		((Button) findViewById(R.id.photo_prev))
				.setOnClickListener(new PrevClickListener(this));

		((Button) findViewById(R.id.photo_next))
				.setOnClickListener(new NextClickListener(this));

		((Button) findViewById(R.id.btn_delete))
				.setOnClickListener(new DeleteClickListener(this));

		pager = (ViewPager) findViewById(R.id.publish_pager);
		pager.setOnPageChangeListener(this.pageListener);
		for (int i = 0; i < bitmaps.size(); i++) {
			addImageView((Bitmap) bitmaps.get(i));
		}
		pagerAdapter = new PhotoPagerAdapter(this, views);
		pager.setAdapter(pagerAdapter);

		Intent in = getIntent();
		// Reads the index that GridItemClickListener stored under the empty-string key, falling
		// back to the first page.
		int index = in.getIntExtra("", 0);

		pager.setCurrentItem(index);
	}

}
