/*
 * Gift screen with two tabs, a gift list and a love-gift list, shown as pages of a ViewPager.
 * initViews registers both tab labels in tabViews, gives them and the back button one shared click
 * listener, and then builds the pager with the two fragments in tab order. selectTab keeps the tab
 * styling in step with the current page, and onPageSelected calls it whenever the pager settles on
 * a page. On KitKat and later, onCreate also makes the status bar translucent and tints it red.
 */
package com.example.ailpro.activity;

import android.annotation.TargetApi;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.ailpro.R;
import com.example.ailpro.fragment.GiftListFragment;
import com.example.ailpro.fragment.LoveGiftFragment;
import com.example.ailpro.main.MsgPagerAdapter;
import com.example.ailpro.util.StatusBarTint;

import java.util.ArrayList;

public class MyGiftActivity extends FragmentActivity implements ViewPager.OnPageChangeListener {
    ViewPager viewPager;
    private ImageView backButton;
    private TextView giftTab;
    private TextView loveTab;
    private ArrayList fragments;
    private ArrayList tabViews = new ArrayList();
    private View.OnClickListener tabClickListener = new MyGiftClickListener(this);

    private void initViews() {
        backButton = (ImageView) findViewById(R.id.myaccount_img_back);
        giftTab = (TextView) findViewById(R.id.msg_title_1);
        loveTab = (TextView) findViewById(R.id.msg_title_2);

        // Tabs must be added before initPager runs, because initPager calls selectTab(0), which
        // reads indexes 0 and 1 of this list.
        tabViews.add(giftTab);
        tabViews.add(loveTab);
        giftTab.setOnClickListener(tabClickListener);
        loveTab.setOnClickListener(tabClickListener);
        backButton.setOnClickListener(tabClickListener);

        initPager();
    }

    void selectTab(int i) {
        // First every tab gets white text on the red background, then the chosen tab gets red
        // text. The switch then gives the chosen tab the left or right rounded drawable and clears
        // the other tab's background. Example: i = 1 leaves tab 0 with white text on transparent
        // and tab 1 with red text on right_tab_red.
        for (int j = 0; j < tabViews.size(); j++) {
            ((TextView) tabViews.get(j)).setTextColor(Color.WHITE);
            ((TextView) tabViews.get(j)).setBackgroundColor(getResources().getColor(R.color.red_f23403));
        }
        ((TextView) tabViews.get(i)).setTextColor(getResources().getColor(R.color.red_f23403));
        switch (i) {
            case 0:
                ((TextView) tabViews.get(0)).setBackgroundResource(R.drawable.left_tab_red);
                ((TextView) tabViews.get(1)).setBackgroundColor(Color.TRANSPARENT);
                break;
            case 1:
                ((TextView) tabViews.get(1)).setBackgroundResource(R.drawable.right_tab_red);
                ((TextView) tabViews.get(0)).setBackgroundColor(Color.TRANSPARENT);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_gift);
        initViews();
        // Runs after setContentView and initViews, so the tint is applied once the content view
        // exists.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
            setTranslucentStatus(true);
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    private void setTranslucentStatus(boolean on) {
        Window win = getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        // OR-ing the flag keeps any other window flags that are already set.
        winParams.flags |= bits;
        win.setAttributes(winParams);


        StatusBarTint tint = new StatusBarTint(this);
        tint.setTintVisible(true);
        tint.setTintResource(R.color.red_f23403);
    }

    private void initPager() {
        // attach view pager
        viewPager = (ViewPager) findViewById(R.id.pager);
        fragments = new ArrayList();
        GiftListFragment giftFragment = GiftListFragment.newInstance();
        LoveGiftFragment loveFragment = LoveGiftFragment.newInstance();

        // List order sets page order, so pages 0 and 1 line up with tabViews indexes 0 and 1.
        fragments.add(giftFragment);
        fragments.add(loveFragment);

        MsgPagerAdapter adapter = new MsgPagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(0);
        selectTab(0);
        viewPager.setOnPageChangeListener(this);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        selectTab(position);
    }


}
