/*
 * Hosts the app's five main screens as embedded activities inside a TabHost, with its own title
 * bar and bottom tab bar. A tab click calls setCurrentTabByTag, then updateTabTitle, which calls
 * updateTabButtons, which calls setTabSelected, so the title, title-bar buttons and tab highlight
 * stay in step. On creation it picks the starting tab from SharedCounter.count, registers a
 * receiver for "card.broadcast", binds BindService with a Messenger pair and sends an update
 * check. The message count view, the xdBadge red dot and the tab container live in static fields,
 * so code outside the instance can reach them.
 */
package com.example.ailpro.activity;

import android.annotation.TargetApi;
import android.app.ActivityGroup;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TabHost;
import android.widget.TextView;

import cn.cynonex.util.HttpTask;
import cn.cynonex.util.Logger;

import com.example.ailpro.R;
import com.example.ailpro.filter.SharedCounter;
import com.example.ailpro.log.MyApplication;
import com.example.ailpro.main.FjFragmentActivity;
import com.example.ailpro.main.MsgFragmentActivity;
import com.example.ailpro.main.SearchFragmentActivity;
import com.example.ailpro.main.WdFragmentActivity;
import com.example.ailpro.model.ActionItem;
import com.example.ailpro.model.UserInfo;
import com.example.ailpro.pic.PublishedActivity;
import com.example.ailpro.push.BindService;
import com.example.ailpro.util.AppUtils;
import com.example.ailpro.util.PrefsUtil;
import com.example.ailpro.util.StatusBarTint;
import com.example.ailpro.view.MenuPopupWindow;

import java.util.ArrayList;
import java.util.List;

public class TestMainActivity extends ActivityGroup implements View.OnClickListener {
	private LinearLayout rightContainer;
	private ImageView leftIcon;
	private TextView titleText;
	ImageView topRightIcon, secondRightIcon, arrowIcon;
	private RelativeLayout tabButton1, tabButton2, tabButton3, tabButton4, tabButton5;
	private ImageView tabIcon1, tabIcon2, tabIcon3, tabIcon4, tabIcon5;
	private TextView tabLabel1, tabLabel2, tabLabel3, tabLabel4, tabLabel5;
	private TextView tabBadge;
	/**
	 * Static so that the static updateMessageBadge can reach it; it holds the view found by the
	 * latest initViews.
	 */
	private static TextView messageCountText;
	public static ImageView xdBadge;
	private ImageView versionBadge;
	TabHost tabHost;
	private LinearLayout menuButton;
	MenuPopupWindow actionPopup;
	public static LinearLayout tabContainer;
	LinearLayout searchBar;
	/**
	 * serviceMessenger is the channel used to send to the bound service; replyMessenger wraps
	 * replyHandler and goes out as msg.replyTo so replies arrive on this activity's handler.
	 */
	static Messenger serviceMessenger, replyMessenger;
	/**
	 * Read only by the tab3 click; initViews registers only the tags xd, fx, msg, fj and wd.
	 */
	boolean useXd2Tab = false; // 是否启用新的心动界面
	/**
	 * tabIcons and tabLabels are parallel lists indexed by tab position, which is tabId minus 1,
	 * so both must keep five entries in the same order.
	 */
	private List tabIcons = new ArrayList();
	private List tabLabels = new ArrayList();
	boolean isActive = true;

	/**
	 * Adds FLAG_TRANSLUCENT_STATUS, which exists from API 19 on, then draws a tint view in
	 * R.color.app_color behind the status bar; onCreate calls this only on KITKAT or newer.
	 */
	@TargetApi(Build.VERSION_CODES.KITKAT)
	private void applyTranslucentStatus(boolean on) {
		Window window = getWindow();
		WindowManager.LayoutParams params = window.getAttributes();
		params.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
		window.setAttributes(params);
		StatusBarTint tintManager = new StatusBarTint(this);
		tintManager.setTintVisible(true);
		tintManager.setTintResource(R.color.app_color);
	}

	/**
	 * Takes tabId 1 to 5 (1 发现, 2 搜索, 3 心动, 4 消息, 5 我的), sets the title and shows the search bar
	 * only for 2 and 3; other values change no title, and updateTabButtons ignores them too.
	 */
	private void updateTabTitle(int tabId) {
		if (tabId == 1) {
			titleText.setText("发现");
			searchBar.setVisibility(View.GONE);
		} else if (tabId == 2) {
			titleText.setText("搜索");
			searchBar.setVisibility(View.VISIBLE);
		} else if (tabId == 3) {
			searchBar.setVisibility(View.VISIBLE);
			titleText.setText("心动");
		} else if (tabId == 4) {
			titleText.setText("消息");
			searchBar.setVisibility(View.GONE);
		} else if (tabId == 5) {
			titleText.setText("我的");
			searchBar.setVisibility(View.GONE);
		}
		// Always runs last, so the title-bar buttons and tab highlight follow whatever title was
		// set.
		updateTabButtons(tabId);
	}

	private void checkUpdate() {
		// The response is handled by VersionCheckCallback; the session string is appended to the
		// URL as it is, with no separator added here.
		HttpTask http = new HttpTask(new VersionCheckCallback(this), TestMainActivity.this);
		http.request("http://api.example/index.php?c=Login&a=CheckUpdate"
				+ UserInfo.getInstance(TestMainActivity.this).getSession());
	}

	/**
	 * Maps tabId to the highlighted position (tabId minus 1) and configures the right-hand
	 * title-bar controls for that tab.
	 */
	private void updateTabButtons(int tabId) {
		switch (tabId) {
		case 1: // 发现
			setTabSelected(0);
			topRightIcon.setVisibility(View.VISIBLE);
			tabBadge.setVisibility(View.GONE);
			rightContainer.setVisibility(View.GONE);
			topRightIcon.setImageResource(R.drawable.title_publish);
			// A new listener replaces the old one on each switch to tab 1, because tab 3 reuses
			// topRightIcon with a different target.
			topRightIcon.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(TestMainActivity.this, PublishedActivity.class);
					startActivity(intent);
				}
			});
			break;
		case 2: // 搜索
			setTabSelected(1);
			topRightIcon.setVisibility(View.INVISIBLE);
			tabBadge.setVisibility(View.GONE);
			rightContainer.setVisibility(View.GONE);
			break;
		case 3: // 心动
			setTabSelected(2);
			// The icon is hidden, yet its image and click target are still set, so showing it
			// later would open TuiJianActivity; the visible control for this tab is rightContainer
			// with secondRightIcon.
			topRightIcon.setVisibility(View.GONE);
			rightContainer.setVisibility(View.VISIBLE);
			tabBadge.setVisibility(View.GONE);
			topRightIcon.setImageResource(R.drawable.title_tuijian);
			secondRightIcon.setImageResource(R.drawable.title_my_pick);
			secondRightIcon.setOnClickListener(new XdClickListener(this));
			topRightIcon.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(TestMainActivity.this, TuiJianActivity.class);
					startActivity(intent);
				}
			});
			break;
		case 4: // 消息
			setTabSelected(3);
			topRightIcon.setVisibility(View.GONE);
			rightContainer.setVisibility(View.GONE);
			tabBadge.setVisibility(View.GONE);
			break;
		case 5: // 我的
			setTabSelected(4);
			topRightIcon.setVisibility(View.GONE);
			rightContainer.setVisibility(View.GONE);
			tabBadge.setVisibility(View.GONE);
			break;
		}
	}

	/**
	 * Shows the update dot only when the stored "version" preference equals "1"; any other value
	 * hides it.
	 */
	final void updateVersionBadge() {
		String v = PrefsUtil.getString(this, "version");
		if (v.equals("1")) {
			versionBadge.setVisibility(View.VISIBLE);
		} else {
			versionBadge.setVisibility(View.GONE);
		}
	}

	private void initViews() {
		tabContainer = (LinearLayout) findViewById(R.id.mainmenu);
		searchBar = (LinearLayout) findViewById(R.id.search_bar);
		rightContainer = (LinearLayout) findViewById(R.id.right_layout);
		versionBadge = (ImageView) findViewById(R.id.updateNew);
		xdBadge = (ImageView) findViewById(R.id.red_dot_top_right);
		leftIcon = (ImageView) findViewById(R.id.headImage_left);
		menuButton = (LinearLayout) findViewById(R.id.menu_bt);
		menuButton.setOnClickListener(this);
		titleText = (TextView) findViewById(R.id.headText);
		topRightIcon = (ImageView) findViewById(R.id.headImage_right);
		messageCountText = (TextView) findViewById(R.id.message_count);
		updateMessageBadge();
		secondRightIcon = (ImageView) findViewById(R.id.headImage_right_right);
		arrowIcon = (ImageView) findViewById(R.id.menu_sj);
		leftIcon.setImageResource(R.drawable.title_left_logo);
		tabButton1 = (RelativeLayout) findViewById(R.id.tab1);
		tabButton1.setOnClickListener(this);
		tabButton2 = (RelativeLayout) findViewById(R.id.tab2);
		tabButton2.setOnClickListener(this);
		tabButton3 = (RelativeLayout) findViewById(R.id.tab3);
		tabButton3.setOnClickListener(this);
		tabButton4 = (RelativeLayout) findViewById(R.id.tab4);
		tabButton4.setOnClickListener(this);
		tabButton5 = (RelativeLayout) findViewById(R.id.tab5);
		tabButton5.setOnClickListener(this);
		tabIcon1 = (ImageView) findViewById(R.id.tab_ico1);
		// The icons are looked up crosswise: tabIcon2 is tab_ico3 and tabIcon4 is tab_ico2.
		tabIcon2 = (ImageView) findViewById(R.id.tab_ico3);
		tabIcon4 = (ImageView) findViewById(R.id.tab_ico2);
		tabIcon3 = (ImageView) findViewById(R.id.tab_ico4);
		tabIcon5 = (ImageView) findViewById(R.id.tab_ico5);
		// Adding in the order 1, 2, 4, 3, 5 gives the list tab_ico1, tab_ico3, tab_ico2, tab_ico4,
		// tab_ico5. Labels run tab_tv1 to tab_tv5, so position 1 highlights tab_ico3 together with
		// tab_tv2.
		tabIcons.add(tabIcon1);
		tabIcons.add(tabIcon2);
		tabIcons.add(tabIcon4);
		tabIcons.add(tabIcon3);
		tabIcons.add(tabIcon5);
		tabLabel1 = (TextView) findViewById(R.id.tab_tv1);
		tabLabel2 = (TextView) findViewById(R.id.tab_tv2);
		tabLabel3 = (TextView) findViewById(R.id.tab_tv3);
		tabLabel4 = (TextView) findViewById(R.id.tab_tv4);
		tabLabel5 = (TextView) findViewById(R.id.tab_tv5);
		tabLabels.add(tabLabel1);
		tabLabels.add(tabLabel2);
		tabLabels.add(tabLabel3);
		tabLabels.add(tabLabel4);
		tabLabels.add(tabLabel5);
		tabBadge = (TextView) findViewById(R.id.red_dot);
		tabHost = (TabHost) findViewById(R.id.main_tabhost);
		// Tabs whose content is an Intent need setup(LocalActivityManager); the ActivityGroup
		// supplies that manager, and it runs each tab's activity inside this one.
		tabHost.setup();
		tabHost.setup(getLocalActivityManager());
		try {
			tabHost.addTab(tabHost.newTabSpec("xd").setIndicator("xd").setContent(new Intent(this,
					XdHdongActivity.class)));
			tabHost.addTab(tabHost.newTabSpec("fx").setIndicator("fx").setContent(new Intent(this,
					SearchFragmentActivity.class)));
			tabHost.addTab(tabHost.newTabSpec("msg").setIndicator("msg").setContent(new Intent(this,
					MsgFragmentActivity.class)));
			tabHost.addTab(tabHost.newTabSpec("fj").setIndicator("fj").setContent(new Intent(this,
					FjFragmentActivity.class)));
			tabHost.addTab(tabHost.newTabSpec("wd").setIndicator("wd").setContent(new Intent(this,
					WdFragmentActivity.class)));
			// Sets the 心动 header up front; if SharedCounter.count matches no branch below, the
			// TabHost stays on its first tab, "xd", with this header.
			updateTabTitle(3);
			// SharedCounter.count picks the starting tab and is reset to 0 once used. The mapping
			// is 0 to xd/3, 1 to fx/2, 2 to fj/1, 3 to msg/4 and 4 to wd/5, so count 2 opens the
			// fj tab with the 发现 title.
			if (SharedCounter.count == 0) {
				tabHost.setCurrentTabByTag("xd");
				SharedCounter.count = 0;
				updateTabTitle(3);
			} else if (SharedCounter.count == 1) {
				tabHost.setCurrentTabByTag("fx");
				SharedCounter.count = 0;
				updateTabTitle(2);
			} else if (SharedCounter.count == 3) {
				tabHost.setCurrentTabByTag("msg");
				SharedCounter.count = 0;
				updateTabTitle(4);
			} else if (SharedCounter.count == 2) {
				tabHost.setCurrentTabByTag("fj");
				SharedCounter.count = 0;
				updateTabTitle(1);
			} else if (SharedCounter.count == 4) {
				tabHost.setCurrentTabByTag("wd");
				SharedCounter.count = 0;
				updateTabTitle(5);
			}
			// Inside the try block, so a failure while adding tabs skips it; the menu click
			// therefore checks for a null popup.
			initPopupMenu();
		} catch (Exception e) {}
	}

	/**
	 * The three actions are added in order; MenuItemListener receives the selection. Dismissing
	 * the popup hides arrowIcon, which the menu click had shown.
	 */
	private void initPopupMenu() {
		actionPopup = new MenuPopupWindow(this);
		actionPopup.addAction(new ActionItem(this, "我的账户", R.drawable.menu_my_account));
		actionPopup.addAction(new ActionItem(this, "会员服务", R.drawable.menu_member_service));
		actionPopup.addAction(new ActionItem(this, "设置", R.drawable.menu_settings));
		actionPopup.setActionListener(new MenuItemListener(this));
		actionPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
				arrowIcon.setVisibility(View.GONE);
			}
		});
	}

	/**
	 * Reads the unread-message count from UserInfo and shows it on the badge; a blank value or "0"
	 * hides it. Any exception, such as messageCountText not yet being set, is swallowed, so the
	 * call never throws.
	 */
	static void updateMessageBadge() {
		try {
			String count = UserInfo.getInstance(MyApplication.getAppContext()).getMessages();
			if (!AppUtils.isBlank(count)) {
				messageCountText.setText(count);
				if (count.equals("") || count.equals("0")) {
					messageCountText.setVisibility(View.GONE);
				} else {
					messageCountText.setVisibility(View.VISIBLE);
				}
			} else {
				messageCountText.setVisibility(View.GONE);
			}
		} catch (Exception e) {}
	}

	/**
	 * Handles replies from the bound service; replyMessenger is built on it in onCreate.
	 */
	private Handler replyHandler = new MainHandler(this);/* 接收绑定的Service发回的Message */
	public ServiceConnection bindConnection = new MessengerConnection(this);

	/**
	 * BIND_AUTO_CREATE starts BindService if needed; MessengerConnection is notified when the
	 * connection is made.
	 */
	public void bindCardService() {
		Intent intent = new Intent();
		intent.setClass(this, BindService.class);
		bindService(intent, bindConnection, Context.BIND_AUTO_CREATE);
	}

	/**
	 * Clears the selected state on all five icon/label pairs, then selects the one at position;
	 * position must be 0 to 4.
	 */
	public void setTabSelected(int position) {
		for (int i = 0; i < tabIcons.size(); i++) {
			((ImageView) tabIcons.get(i)).setSelected(false);
			((TextView) tabLabels.get(i)).setSelected(false);
		}
		((ImageView) tabIcons.get(position)).setSelected(true);
		((TextView) tabLabels.get(position)).setSelected(true);
	}

	private BroadcastReceiver cardReceiver = new CardReceiver(this);

	/**
	 * Registered in onCreate and unregistered in onDestroy; CardReceiver gets each
	 * "card.broadcast" intent.
	 */
	public void registerCardReceiver() {
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("card.broadcast");
		registerReceiver(cardReceiver, intentFilter);
	}

	/**
	 * @param msgID 消息ID
	 */
	public void sendMessage(int msgID){
		// The message carries msgID as its what and an empty string as obj. serviceMessenger must
		// already be set, and a RemoteException is only printed.
		Message msg = Message.obtain(null, msgID, "");
		msg.replyTo = replyMessenger;
		try {
			serviceMessenger.send(msg);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.menu_bt:
			arrowIcon.setVisibility(View.VISIBLE);
			// Builds the popup lazily in case initViews skipped it.
			if (actionPopup == null)
				initPopupMenu();
			actionPopup.showAt(v);
			break;
		case R.id.tab1:
			tabHost.setCurrentTabByTag("fj");
			updateTabTitle(1);
			break;
		case R.id.tab2:
			tabHost.setCurrentTabByTag("fx");
			updateTabTitle(2);
			break;
		case R.id.tab3:
			// When useXd2Tab is true this selects a tag that initViews never adds.
			if (useXd2Tab)
				tabHost.setCurrentTabByTag("xd2");
			else
				tabHost.setCurrentTabByTag("xd");
			updateTabTitle(3);
			break;
		case R.id.tab4:
			tabHost.setCurrentTabByTag("msg");
			updateTabTitle(4);
			break;
		case R.id.tab5:
			tabHost.setCurrentTabByTag("wd");
			updateTabTitle(5);
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.testmain_activity);
		MyApplication.getInstance().addActivity(this);
		BaseActivity.requestServicePhone(this);
		replyMessenger = new Messenger(replyHandler);
		initViews();
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT)
			applyTranslucentStatus(true);
		checkUpdate();
		registerCardReceiver();
		bindCardService();
	}

	@Override
	protected void onDestroy() {
		// unregisterReceiver pairs with registerCardReceiver in onCreate; calling it for a
		// receiver that was never registered throws IllegalArgumentException.
		isActive = false;
		unregisterReceiver(cardReceiver);
		super.onDestroy();
	}

	@Override
	protected void onResume() {
		// Refreshes the message badge on each return to this screen and shows xdBadge only when
		// the "XD" preference is "1"; any exception here is swallowed.
		try {
			super.onResume();
			Logger.log(BaseActivity.TEST_TAG, "TestMain--onResume---" + UserInfo.getInstance(this).getMessages());
			updateMessageBadge();
			if (PrefsUtil.getString(this, "XD").equals("1")) {
				xdBadge.setVisibility(View.VISIBLE);
			} else {
				xdBadge.setVisibility(View.GONE);
			}
		} catch (Exception e) {}
	}
}
