/*
 * Shows a single-page pager holding a TalkFragment, with two colored indicator bars, back and
 * publish buttons routed to one click listener, and a translucent tinted status bar on API 19 and
 * later. On creation it resets the stored talk id to "0" in both UserInfo and preferences, then
 * builds the pager. Page changes recolor the indicators by page index modulo the page count and
 * hide the publish button only on page 1.
 */
package com.example.ailpro.main;

import android.annotation.TargetApi;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.example.ailpro.R;
import com.example.ailpro.activity.TalkFragment;
import com.example.ailpro.model.UserInfo;
import com.example.ailpro.util.PrefsUtil;
import com.example.ailpro.util.StatusBarTint;

import java.util.ArrayList;

public class MyDynamicActivity extends FragmentActivity implements
		OnPageChangeListener {
	ViewPager pager;
	private LinearLayout firstTab;
	private LinearLayout secondTab;
	private LinearLayout thirdTab;
	private View firstIndicator;
	private View secondIndicator;
	/**
	 * Holds only the TalkFragment, so its size is 1 and every modulo in updateIndicator yields 0.
	 */
	private ArrayList fragments;

	private ImageView backButton;

	private ImageView publishButton;
	
	private OnClickListener clickListener = new MyDynamicClickListener(this);

	/**
	 * Sets the talk id to "0" in UserInfo, then stores the value read back from UserInfo under
	 * "talk_id" so memory and preferences agree; the read has to follow the set.
	 */
	private void resetTalkId() {
		UserInfo.getInstance(this.getApplicationContext()).setTalkid("0");
		PrefsUtil.putString(this.getApplicationContext(), "talk_id", UserInfo.getInstance(this.getApplicationContext()).getTalkid());
	}

	/**
	 * Needs initPager to have filled fragments first. Remainder 0 highlights the first indicator
	 * (#ff7a7a) and greys the second (#e5e5e5), remainder 1 does the reverse, and any other
	 * remainder leaves both unchanged. With one page, index 3 gives 3 % 1 = 0, so the first
	 * indicator is the highlighted one.
	 */
	void updateIndicator(int index) {
		if (index % fragments.size() == 0) {
			firstIndicator.setBackgroundColor(Color.parseColor("#ff7a7a"));
			secondIndicator.setBackgroundColor(Color.parseColor("#e5e5e5"));
		} else if (index % fragments.size() == 1) {
			firstIndicator.setBackgroundColor(Color.parseColor("#e5e5e5"));
			secondIndicator.setBackgroundColor(Color.parseColor("#ff7a7a"));
		}
	}
	
	/**
	 * Adds FLAG_TRANSLUCENT_STATUS to the window attributes, then tints the status bar area with
	 * main_bg_color through StatusBarTint; the flag needs API 19, which onCreate checks before
	 * calling.
	 */
	@TargetApi(Build.VERSION_CODES.KITKAT)
	private void setStatusBarTint(boolean enable) {
		//set translucent status bar
		Window win = getWindow();
		WindowManager.LayoutParams params = win.getAttributes();
		params.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
		win.setAttributes(params);
		//set system bar tint
		StatusBarTint tintManager = new StatusBarTint(this);
		tintManager.setTintVisible(true);
		
		tintManager.setTintResource(R.color.main_bg_color);
	}

	private void initPager() {
		pager = (ViewPager) findViewById(R.id.pager);

		fragments = new ArrayList();
		Fragment talk = TalkFragment.newInstance();
		fragments.add(talk);
		MsgPagerAdapter pagerAdapter = new MsgPagerAdapter(
				getSupportFragmentManager(), fragments);
		pager.setAdapter(pagerAdapter);
		pager.setCurrentItem(0);
		pager.setOnPageChangeListener(this);
		// setCurrentItem(0) ran before the listener was set, so the initial indicator state is
		// applied directly.
		updateIndicator(0);

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_dynamic);
		backButton = (ImageView) findViewById(R.id.btn_back);
		publishButton = (ImageView) findViewById(R.id.btn_pub_talk);
		backButton.setOnClickListener(clickListener);
		publishButton.setOnClickListener(clickListener);
		firstTab = (LinearLayout) findViewById(R.id.btn_talk);
		secondTab = (LinearLayout) findViewById(R.id.btn_sq);
		thirdTab = (LinearLayout) findViewById(R.id.layout_contact);
		firstIndicator = findViewById(R.id.first_indicator);
		secondIndicator = findViewById(R.id.second_indicator);
		// These are the same colors updateIndicator(0) applies, so the indicators are styled
		// before the pager is built.
		firstIndicator.setBackgroundColor(Color.parseColor("#ff7a7a"));
		secondIndicator.setBackgroundColor(Color.parseColor("#e5e5e5"));
		firstTab.setOnClickListener(clickListener);
		secondTab.setOnClickListener(clickListener);
		// The talk id is reset before initPager creates the fragment.
		resetTalkId();
		initPager();
		
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {  
		    setStatusBarTint(true);
		}
	}

	@Override
	protected void onDestroy() {
		// Any exception thrown by the superclass teardown is caught and dropped.
		try {
			super.onDestroy();
		} catch (Exception e) {
		}
	}

	@Override
	public void onPageScrollStateChanged(int state) {

	}

	@Override
	public void onPageScrolled(int pageIndex, float positionOffset, int positionOffsetPixels) {

	}

	@Override
	public void onPageSelected(int pageIndex) {
		// pageIndex is reduced modulo the page count here and again inside updateIndicator.
		updateIndicator(pageIndex % fragments.size());
		// The publish button is hidden only on page 1 and shown on every other page.
		if(pageIndex == 1) {
			publishButton.setVisibility(View.GONE);
		} else {
			publishButton.setVisibility(View.VISIBLE);
		}
	}

}
