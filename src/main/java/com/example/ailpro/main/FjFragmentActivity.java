/*
 * Hosts a two-page swiping screen whose pages are a talk list and a nearby-user list, both created
 * with the same handler. Two tab buttons choose the page through selectTab, which also recolors
 * the tab labels and indicators; the pager's own page callbacks do nothing, so tab styling changes
 * only on tab clicks. The menu button builds a three-entry popup and shows it under itself, and
 * the publish button opens PublishedActivity. The back key goes through BaseActivity's exit
 * confirmation first.
 */
package com.example.ailpro.main;

import android.annotation.SuppressLint;
import android.content.Intent;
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
import android.widget.TextView;

import com.example.ailpro.R;
import com.example.ailpro.activity.BaseActivity;
import com.example.ailpro.model.ActionItem;
import com.example.ailpro.pic.PublishedActivity;
import com.example.ailpro.slideview.DecoratorViewPager;
import com.example.ailpro.view.MenuPopupWindow;

import java.util.ArrayList;
import java.util.List;

public class FjFragmentActivity extends FragmentActivity implements OnPageChangeListener, OnClickListener {
	DecoratorViewPager pager;
	private LinearLayout firstTab;
	private LinearLayout secondTab;
	private TextView firstTabText;
	private TextView secondTabText;
	private View firstIndicator;
	private View secondIndicator;
	/**
	 * Pages in adapter order: index 0 is the talk list and index 1 the nearby-user list, matching
	 * the indices selectTab uses.
	 */
	private ArrayList fragments;
	private LinearLayout menuButton;
	/**
	 * Made visible when the menu button is clicked; nothing in this class hides it again.
	 */
	ImageView menuBadge;
	private LinearLayout publishButton;
	/**
	 * Replaced by a fresh popup on every menu click, and null until the first one.
	 */
	private MenuPopupWindow actionPopup;
	
	/**
	 * One handler instance is passed to both fragments at creation, so each can send messages to
	 * this activity's FjFragmentHandler.
	 */
	@SuppressLint("HandlerLeak")
	private Handler handler = new FjFragmentHandler(this);
	
	private void initViews() {
		firstTab = (LinearLayout)findViewById(R.id.btn_talk);
		secondTab = (LinearLayout)findViewById(R.id.btn_sq);
		firstTab.setOnClickListener(this);
		secondTab.setOnClickListener(this);
		menuButton = (LinearLayout)findViewById(R.id.btn_menu);
		publishButton = (LinearLayout)findViewById(R.id.btn_pub);
		menuBadge = (ImageView)findViewById(R.id.menu_new_badge);
		menuButton.setOnClickListener(this);
		publishButton.setOnClickListener(this);
		
		firstIndicator = findViewById(R.id.first_indicator);
		secondIndicator = findViewById(R.id.second_indicator);
		firstTabText = (TextView)findViewById(R.id.text_first);
		secondTabText = (TextView)findViewById(R.id.text_second);
		pager = (DecoratorViewPager)findViewById(R.id.pager);
		pager.setParentView((ViewGroup)pager.getParent());
		
		fragments = new ArrayList();
		Fragment talk = TalkListFragment.newInstance(this.handler);
		Fragment sq = NearbyUserListFragment.newInstance(this.handler);
		fragments.add(talk);
		fragments.add(sq);
		MsgPagerAdapter pagerAdapter = new MsgPagerAdapter(getSupportFragmentManager(), fragments);
		pager.setAdapter(pagerAdapter);
		// The pager is moved to page 1 here, but selectTab(0) on the next line moves it back to
		// page 0 and styles the first tab, so the screen opens on the talk list.
		pager.setCurrentItem(1);
		selectTab(0);
		// A limit of 2 covers both pages, so neither fragment is torn down while off screen.
		pager.setOffscreenPageLimit(2);
        // The three listener callbacks are empty, so swiping changes pages without restyling the
        // tabs.
        pager.setOnPageChangeListener(this);        
	}
	
	/**
	 * Index 0 selects the first page and every other value selects the second. The active tab gets
	 * main_color text and a visible white indicator; the other gets #f0ffff text and a hidden
	 * indicator whose background is set to #ff7a7a.
	 */
	private void selectTab(int tabIndex) {
		if(tabIndex == 0)
		{
			pager.setCurrentItem(0);
			firstTabText.setTextColor(getResources().getColor(R.color.main_color));
			secondTabText.setTextColor(Color.parseColor("#f0ffff"));
			firstIndicator.setBackgroundColor(Color.parseColor("#ffffff"));
			secondIndicator.setBackgroundColor(Color.parseColor("#ff7a7a"));
			firstIndicator.setVisibility(View.VISIBLE);
			secondIndicator.setVisibility(View.GONE);
		} 
		else
		{
			pager.setCurrentItem(1);
			firstTabText.setTextColor(Color.parseColor("#f0ffff"));
			secondTabText.setTextColor(getResources().getColor(R.color.main_color));
			firstIndicator.setBackgroundColor(Color.parseColor("#ff7a7a"));
			secondIndicator.setBackgroundColor(Color.parseColor("#ffffff"));
			firstIndicator.setVisibility(View.GONE);
			secondIndicator.setVisibility(View.VISIBLE);
		}
	}
	
	/**
	 * Builds a new popup with three entries (my account, member services, settings) plus its item
	 * and dismiss listeners, but does not show it; the caller must call showAt afterwards.
	 */
	private void showActionPopup() {
		actionPopup = new MenuPopupWindow(this);
		actionPopup.addAction(new ActionItem(this, "我的账户", R.drawable.icon_menu_account));
		actionPopup.addAction(new ActionItem(this, "会员服务", R.drawable.icon_menu_vipzone));
		actionPopup.addAction(new ActionItem(this, "设置", R.drawable.icon_menu_setting));
		actionPopup.setActionListener(new MenuItemListener(this));
		actionPopup.setOnDismissListener(new PopupDismissListener(this));
	}
	
	@Override
	public void onPageScrollStateChanged(int state) {
		
	}

	@Override
	public void onPageScrolled(int pageIndex, float positionOffset, int positionOffsetPixels) {
		
	}

	@Override
	public void onPageSelected(int pageIndex) {
	}

	int currentPage = 0;
	List items = new ArrayList();
	String content = "";
	boolean enabled = true;

	@Override
	public void onClick(View v) {
		// Tab clicks map to selectTab indices: btn_sq to 1 for the second page and btn_talk to 0
		// for the first.
		switch(v.getId()) {
		case R.id.btn_sq:
			selectTab(1);
			break;
		case R.id.btn_talk:
			selectTab(0);
			break;
		case R.id.btn_menu:
			menuBadge.setVisibility(View.VISIBLE);
			// showActionPopup must run before showAt, because it assigns the popup that showAt is
			// called on.
			showActionPopup();
			actionPopup.showAt(menuButton);
			break;
		case R.id.btn_pub:
			// Opens the publish screen with no extras, leaving this activity on the back stack.
			Intent i = new Intent(this, PublishedActivity.class);
			this.startActivity(i);
			break;
		default:
			break;
		}
	}
    
    /** Called when the activity is first created. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fj_frame);        
        // The layout must be set first, since initViews looks up every view by id in it.
        initViews();
    }
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	/**
	 * The back-key confirmation is delegated to BaseActivity; any key it does not consume reaches
	 * the default handling.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// When the confirmation consumes the key event, the default handling is skipped.
		if (BaseActivity.confirmExitOnBack(this, keyCode, event)) {
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
