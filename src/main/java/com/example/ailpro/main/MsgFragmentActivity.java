/*
 * Hosts a three-page swiping screen for notices, messages and contacts, each fragment created with
 * one shared handler, and a row of three tab labels kept in the same order in tabViews. onCreate
 * fills tabViews before initViews, because initViews opens the middle page and calls selectTab,
 * which indexes that list. Every page change restyles the labels, and showing page 0 clears the
 * stored notice count and its dot, while onResume shows the dot again whenever the count is not
 * "0". A separate method sends a read-all request for the session, and a popup menu can be built
 * for the caller to show.
 */
package com.example.ailpro.main;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.cynonex.util.DeviceInfo;
import cn.cynonex.util.HttpTask;
import cn.cynonex.util.Logger;

import com.example.ailpro.R;
import com.example.ailpro.activity.BaseActivity;
import com.example.ailpro.model.ActionItem;
import com.example.ailpro.model.UserInfo;
import com.example.ailpro.slideview.DecoratorViewPager;
import com.example.ailpro.util.PrefsUtil;
import com.example.ailpro.view.MenuPopupWindow;

import java.util.ArrayList;

public class MsgFragmentActivity extends FragmentActivity implements OnPageChangeListener {
	DecoratorViewPager pager;
	private TextView tabOne;
	private TextView tabTwo;
	private TextView tabThree;
	private ArrayList fragments;
	private LinearLayout tabLayoutOne;
	LinearLayout tabLayoutTwo;
	private LinearLayout tabLayoutThree;
	/**
	 * Tab labels in page order (0 msgbox, 1 notices, 2 contact); all three must be added before
	 * selectTab runs, because selectTab reads indices 0 to 2 directly.
	 */
	private ArrayList tabViews = new ArrayList();
	ImageView menuButton;
	private ImageView badgeView;
	MenuPopupWindow actionPopup;
	/**
	 * One entry per tab, each starting 3000 ms before the class was loaded; being public static,
	 * the values are shared by every instance and readable from other classes.
	 */
	public static long[] lastClickTimes = {System.currentTimeMillis()-3000, System.currentTimeMillis()-3000, System.currentTimeMillis()-3000};
	/**
	 * Three per-tab values, all starting at 1, static like lastClickTimes.
	 */
	public static int[] tabStates = {1,1,1};
	
	RelativeLayout headerLayout;
	
	/**
	 * One handler instance is passed to all three fragments through newInstance, so they can
	 * message this activity's MsgHandler.
	 */
	@SuppressLint("HandlerLeak")
	private Handler handler = new MsgHandler(this);
	private ImageView noticeDot;
	
	/**
	 * One listener instance is attached to the three tab labels and to tabLayoutTwo and
	 * tabLayoutThree.
	 */
	private OnClickListener tabClickListener = new MsgActivityClickListener(this);
	
	private void initViews() {
		pager = (DecoratorViewPager)findViewById(R.id.pager);
		pager.setParentView((ViewGroup)pager.getParent());
		
		fragments = new ArrayList();
		Fragment notice = NoticeFragment.newInstance(this.handler);
		Fragment msg = MsgFragment.newInstance(this.handler);
		Fragment contact = ContactFragment.newInstance(this.handler);
		fragments.add(notice);
		fragments.add(msg);
		fragments.add(contact);
		MsgPagerAdapter pagerAdapter = new MsgPagerAdapter(getSupportFragmentManager(), fragments);
		pager.setAdapter(pagerAdapter);
		// Starts on the middle page; selectTab(1) styles the matching label directly because the
		// page-change listener is only registered afterwards.
		pager.setCurrentItem(1);
		selectTab(1);
		// fragments.size() is 3 here, so every page stays attached while off screen.
		pager.setOffscreenPageLimit(fragments.size());
        pager.setOnPageChangeListener(this);        
	}
	
	/**
	 * First resets every label to white text on main_bg_color, then gives the chosen one
	 * main_bg_color text. For tabIndex 2: all reset, tab 2 gets bg_tab_right, and tabs 0 and 1
	 * become transparent. An index outside 0 to 2 throws from tabViews.get before the switch is
	 * reached.
	 */
	final void selectTab(int tabIndex) {
		for (int i = 0; i < tabViews.size(); i++) {
			((TextView)tabViews.get(i)).setTextColor(Color.WHITE);
			((TextView)tabViews.get(i)).setBackgroundColor(getResources().getColor(R.color.main_bg_color));
		}
		((TextView)tabViews.get(tabIndex)).setTextColor(getResources().getColor(R.color.main_bg_color));
		
		// Each case sets all three backgrounds, so for valid indices the loop's main_bg_color
		// background is always replaced.
		switch (tabIndex) {
		case 0:
			((TextView)tabViews.get(0)).setBackgroundResource(R.drawable.bg_tab_left);
			((TextView)tabViews.get(1)).setBackgroundColor(Color.TRANSPARENT);
			((TextView)tabViews.get(2)).setBackgroundColor(Color.TRANSPARENT);
			break;
		case 1:
			((TextView)tabViews.get(1)).setBackgroundResource(R.drawable.bg_tab_middle);
			((TextView)tabViews.get(0)).setBackgroundColor(Color.TRANSPARENT);
			((TextView)tabViews.get(2)).setBackgroundColor(Color.TRANSPARENT);
			break;
		case 2:
			((TextView)tabViews.get(2)).setBackgroundResource(R.drawable.bg_tab_right);
			((TextView)tabViews.get(1)).setBackgroundColor(Color.TRANSPARENT);
			((TextView)tabViews.get(0)).setBackgroundColor(Color.TRANSPARENT);
			break;
		default:
			break;
		}
		
	}
	
	/**
	 * Builds the three-entry popup with MenuActionListener and MenuDismissListener attached;
	 * showing it is left to the caller.
	 */
	final void showActionPopup() {
		actionPopup = new MenuPopupWindow(this);
		actionPopup.addAction(new ActionItem(this, "我的账户", R.drawable.icon_menu_account));
		actionPopup.addAction(new ActionItem(this, "会员服务", R.drawable.icon_menu_vipzone));
		actionPopup.addAction(new ActionItem(this, "设置", R.drawable.icon_menu_setting));
		actionPopup.setActionListener(new MenuActionListener(this));
		actionPopup.setOnDismissListener(new MenuDismissListener(this));
	}
	
	/**
	 * Builds the ReadAll URL, appends the session from UserInfo as encoded by
	 * DeviceInfo.encodeQuery, and hands it to HttpTask, whose result goes to ResultToastCallback.
	 */
	final void loadUnreadNotices() {
		HttpTask task = new HttpTask(new ResultToastCallback(this), this);
		String url = "http://app.service.example/index.php?c=MsgBox&a=ReadAll";
		url += DeviceInfo.encodeQuery(UserInfo.getInstance(this).getSession());
		task.request(url);
	}
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_msg_frame);
        
        headerLayout = (RelativeLayout)findViewById(R.id.common_header);
        tabLayoutOne = (LinearLayout) findViewById(R.id.btn_talk);
        tabLayoutTwo = (LinearLayout) findViewById(R.id.btn_menu);
        tabLayoutThree = (LinearLayout) findViewById(R.id.btn_pub);
        menuButton = (ImageView)findViewById(R.id.menu_new_badge);
		noticeDot = (ImageView)findViewById(R.id.notice_dot);
		badgeView = (ImageView) findViewById(R.id.msgbox_menu_badge);
        
        tabOne = (TextView)findViewById(R.id.tab_text_msgbox);
        tabTwo = (TextView)findViewById(R.id.tab_text_notices);
        tabThree = (TextView)findViewById(R.id.tab_text_contact);
        // The order of adding sets each tab's index: tabOne 0, tabTwo 1, tabThree 2, matching the
        // fragment order in initViews.
        tabViews.add(tabOne);
        tabViews.add(tabTwo);
        tabViews.add(tabThree);
        
        tabOne.setOnClickListener(tabClickListener);
		tabTwo.setOnClickListener(tabClickListener);
		tabThree.setOnClickListener(tabClickListener);
		tabLayoutTwo.setOnClickListener(tabClickListener);
		tabLayoutThree.setOnClickListener(tabClickListener);
        
        // Must come after tabViews is filled, because initViews calls selectTab(1).
        initViews();
        // The badge is shown only when the stored "version" string is exactly "1"; any other value
        // hides it.
        if (PrefsUtil.getString(this, "version").equals("1")) {
        	badgeView.setVisibility(View.VISIBLE);
        } else {
        	badgeView.setVisibility(View.GONE);
        }
    }
	
	@Override
	protected void onDestroy() {
		Logger.log(BaseActivity.TEST_TAG, "MsgFragmentActivity:----onDestroy");
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (BaseActivity.confirmExitOnBack(this, keyCode, event)) {
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		
	}

	@Override
	public void onPageScrolled(int pageIndex, float positionOffset, int positionOffsetPixels) {
		
	}

	@Override
	public void onPageSelected(int pageIndex) {
		// Opening page 0 sets the stored notice count to "0" and hides the dot, so a later
		// onResume leaves it hidden until the count changes.
		if(pageIndex == 0 && noticeDot != null) {
			UserInfo.getInstance(this).setNotices("0");
			noticeDot.setVisibility(View.GONE);
		}
		// Every page change restyles the labels, keeping them in step with the visible page.
		selectTab(pageIndex);
	}
	
	@Override
	protected void onResume() {
		// The dot is shown whenever the stored count is anything but "0"; when it is "0" the dot's
		// visibility is left as it was.
		if(!UserInfo.getInstance(this).getNotices().equals("0")) {
			if(noticeDot != null) {
				noticeDot.setVisibility(View.VISIBLE);
			} else {
				noticeDot.setVisibility(View.GONE);			
			}
		}
		
		super.onResume();
	}
}
