/*
 * Shows the activity home list. onCreate inflates the layout, and initViews wires the list, its
 * pull-to-refresh wrapper and the title-bar buttons, then requests the first entries. Refresh,
 * load-more and item-click handling are separate listener classes, and each one receives this
 * activity. loadActivities sends an HTTP request whose reply goes to ActiveListCallback, with
 * activityType as the type query parameter. The right title-bar button opens ActiveListActivity
 * and the back button closes the screen.
 */
package com.example.ailpro.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.cynonex.util.HttpTask;

import com.example.ailpro.R;
import com.example.ailpro.adapter.ImageListAdapter;
import com.example.ailpro.model.UserInfo;
import com.example.ailpro.view.LoadMoreListView;
import com.example.ailpro.view.RefreshAndLoadMoreView;

import java.util.ArrayList;
import java.util.List;

public class ActiveActivity extends BaseActivity implements OnClickListener {

	private ImageView backButton;
	private TextView titleView;
	private LinearLayout listButton;

	LoadMoreListView listView;
	RefreshAndLoadMoreView refreshView;
	ImageListAdapter adapter;
	List items = new ArrayList();
	/**
	 * Sent as the type query parameter: 0 here, while ActiveListActivity sends 1 and the details
	 * screen sends 2.
	 */
	int activityType = 0;
	/**
	 * 加载控件
	 */
	private void initViews() {
		backButton = (ImageView) findViewById(R.id.main_top_left);
		backButton.setOnClickListener(this);
		titleView = (TextView) findViewById(R.id.main_top_title);
		titleView.setText("活动");
		listButton = (LinearLayout) findViewById(R.id.main_top_right_ly_1);
		listButton.setOnClickListener(this);
		listView =  (LoadMoreListView)findViewById(R.id.active_list);
		listView.setHasMore(true);
		listView.setOnItemClickListener(new ActiveItemClickListener(this));	
		refreshView = (RefreshAndLoadMoreView)findViewById( R.id.act_list_view);
	    // The two views are linked both ways: the refresh view gets this list, and the list gets
	    // its refresh view back.
	    refreshView.setListView(listView);//初始化操作
	    listView.setRefreshView(refreshView);
        refreshView.setOnRefreshListener(new ActiveRefreshListener(this));
        listView.setLoadMoreListener(new EmptyActiveListener(this));
    	// The first request goes out as soon as wiring finishes, so the list loads without any
    	// user action.
    	loadActivities();
	}

	private void loadActivities() {
		HttpTask hdt = new HttpTask(new ActiveListCallback(this), this);
		// The session string is appended directly after the action name, and the type comes last,
		// so with activityType 0 the URL ends in "&type=0".
		hdt.execute("http://app.dating.example/index.php?c=Activity&a=XiangQing" + UserInfo.getInstance(this).getSession() + "&type="+activityType);
	}

	
	/**
	 * 点击事件
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
	    case R.id.main_top_left:
			finish();
			break;
		case R.id.main_top_right_ly_1:
			startActivity(new Intent(this, ActiveListActivity.class));
			break;
    	}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ailp_active_home);
		initViews();
	}
}
