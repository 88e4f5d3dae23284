/*
 * First-run guide: records "first_app" as "first" in preferences, then builds a ViewPager of three
 * inflated guide pages with a PageChangeListener. Only the third page's start button gets a click
 * listener, RetryClickListener.
 */
package com.example.ailpro.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import com.example.ailpro.R;
import com.example.ailpro.adapter.ViewPagerAdapter;
import com.example.ailpro.util.PrefsUtil;

import java.util.ArrayList;

public class LoadingActivity extends Activity {

	private ViewPager pager;

	private void initPages() {
		this.pager = (ViewPager) findViewById(R.id.guidePages);
		this.pager.setOnPageChangeListener(new PageChangeListener(this));

		LayoutInflater inflater = LayoutInflater.from(this);
		View pageOne = inflater.inflate(R.layout.pager1, null);
		View pageTwo = inflater.inflate(R.layout.pager2, null);
		View pageThree = inflater.inflate(R.layout.pager3, null);

		((Button) pageThree.findViewById(R.id.btn_start)).setOnClickListener(new RetryClickListener(this));
		// The order of this list is the order of pages in the pager.
		ArrayList pages = new ArrayList();
		pages.add(pageOne);
		pages.add(pageTwo);
		pages.add(pageThree);

		ViewPagerAdapter adapter = new ViewPagerAdapter(pages);

		this.pager.setAdapter(adapter);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_loading);
		// The flag is written before the pages are built, so it is set once this screen is
		// created, whether or not the user reaches the start button.
		PrefsUtil.putString(this, "first_app", "first");
		initPages();
	}
}
