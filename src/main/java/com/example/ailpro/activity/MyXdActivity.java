/*
 * Hosts three swipeable pages under a header of three text tabs: two list fragments and a gift
 * fragment. initViewPager builds the fragments, giving both list fragments this activity's
 * MyXdHandler, and hands them to a MsgPagerAdapter. The activity listens for page changes and
 * restyles the tabs through highlightTab. On KitKat and later, the status bar is made translucent
 * and tinted with the title colour. Tab and back clicks go to MyXdClickListener, which is built
 * with this activity.
 */
package com.example.ailpro.activity;

import android.annotation.TargetApi;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.ailpro.R;
import com.example.ailpro.fragment.LoveGiftFragment;
import com.example.ailpro.fragment.WhiteListFragment;
import com.example.ailpro.fragment.WhiteListMeFragment;
import com.example.ailpro.main.MsgPagerAdapter;
import com.example.ailpro.util.StatusBarTint;

import java.util.ArrayList;

public class MyXdActivity extends FragmentActivity implements OnPageChangeListener 
{
	private TextView firstTab;
	private TextView secondTab;
	private TextView thirdTab;
	/**
	 * Order matches the fragments list, where index 0 is both the first tab and the first page, so
	 * highlightTab can take a page position directly.
	 */
	private ArrayList<TextView> tabViews=new ArrayList<TextView>();
	private ArrayList fragments;
	private ImageView backButton;
	/**
	 * Created during construction, before onCreate wires it to the back icon and the tabs.
	 */
	private View.OnClickListener clickListener = new MyXdClickListener(this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_xd);
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
		{
			setTranslucentStatus(true);
		}
		initViews();
	}

	@Override
	protected void onResume()
	{
		super.onResume();
	}
	
	private void initViews()
	{
		backButton=(ImageView)findViewById(R.id.icon_fw);
		backButton.setOnClickListener(clickListener);
		backButton.setImageResource(R.drawable.icon_backbutton);
		
		firstTab=(TextView)findViewById(R.id.msg_title_1);
		secondTab=(TextView)findViewById(R.id.msg_title_2);
		thirdTab=(TextView)findViewById(R.id.msg_title_3);
		
		tabViews.add(firstTab);
		tabViews.add(secondTab);
		tabViews.add(thirdTab);
		
		firstTab.setOnClickListener(clickListener);
		secondTab.setOnClickListener(clickListener);
		thirdTab.setOnClickListener(clickListener);
		
		initViewPager();
	}
	
	
	/**
	 * First resets every tab to white text on the title colour. Then it gives the chosen tab
	 * title-coloured text and its left, centre or right drawable, and makes the other two
	 * transparent. Only indexes 0, 1 and 2 exist; any other index throws on tabViews.get before
	 * the switch is reached.
	 */
	void highlightTab(int index)
	{
		for (int i = 0; i < tabViews.size(); i++)
		{
			tabViews.get(i).setTextColor(Color.WHITE);
			tabViews.get(i).setBackgroundColor(getResources().getColor(R.color.title_bg));
		}
		tabViews.get(index).setTextColor(getResources().getColor(R.color.title_bg));
		
		switch (index)
		{
		case 0:
			tabViews.get(0).setBackgroundResource(R.drawable.tab_left);
			tabViews.get(1).setBackgroundColor(Color.TRANSPARENT);
			tabViews.get(2).setBackgroundColor(Color.TRANSPARENT);
			break;

		case 1:
			tabViews.get(1).setBackgroundResource(R.drawable.tab_center);
			tabViews.get(0).setBackgroundColor(Color.TRANSPARENT);
			tabViews.get(2).setBackgroundColor(Color.TRANSPARENT);	
			break;
		case 2:
			tabViews.get(2).setBackgroundResource(R.drawable.tab_right);
			tabViews.get(1).setBackgroundColor(Color.TRANSPARENT);
			tabViews.get(0).setBackgroundColor(Color.TRANSPARENT);
			break;
		}
	}

	@TargetApi(Build.VERSION_CODES.KITKAT) 
	private void setTranslucentStatus(boolean on)
	{
		Window win = getWindow();
		WindowManager.LayoutParams winParams = win.getAttributes();
		// The flag is OR-ed into the existing flags, so other window flags stay set.
		final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
		winParams.flags |= bits;  
		win.setAttributes(winParams); 
		
		// StatusBarTint is given the title colour resource and made visible, so the status bar
		// matches the header.
		StatusBarTint tint=new StatusBarTint(this); 
		tint.setTintVisible(true);
		tint.setTintResource(R.color.title_bg);
	}

	ViewPager viewPager;
	private void initViewPager()
	{
		viewPager = (ViewPager) findViewById(R.id.main_viewpager);
		fragments = new ArrayList();

		// handler is a field initialised during construction, so it is already set when it is
		// passed to both list fragments here.
		WhiteListMeFragment favoriteMeFragment =  WhiteListMeFragment.newInstance(handler);
		WhiteListFragment myFavoriteFragment =  WhiteListFragment.newInstance(handler);
		LoveGiftFragment giftFragment=  LoveGiftFragment.newInstance();

		fragments.add(favoriteMeFragment);
		fragments.add(myFavoriteFragment);
		fragments.add(giftFragment);

		viewPager.setAdapter(new MsgPagerAdapter(getSupportFragmentManager(), fragments));
		viewPager.setCurrentItem(0);
		// With three pages, a limit of 3 means no page is ever more than the limit away, so none
		// of the fragments is torn down while swiping.
		viewPager.setOffscreenPageLimit(3);
		viewPager.setOnPageChangeListener(this);
		
		// The tabs are styled once here for page 0, because the listener is attached after
		// setCurrentItem(0), and onPageSelected only reports later changes.
		highlightTab(0);
	}

	
	private Handler handler=new MyXdHandler(this);
	@Override
	public void onPageScrollStateChanged(int state)
	{
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
	{
	}

	@Override
	public void onPageSelected(int position)
	{
		// The modulo keeps the index within 0 to 2; with exactly three pages the position already
		// lies in that range, so choose equals position.
		int choose = position % fragments.size();
		highlightTab(choose);
	}
}
