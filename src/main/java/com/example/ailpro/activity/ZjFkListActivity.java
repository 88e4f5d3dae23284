/*
 * Shows a paged list of users from the server, with pull-to-refresh and load-more. loadVisitors
 * requests the current page, appends one UserInfo per returned entry to items and sets a new
 * UserInfoAdapter. onRefresh resets page and empties items before loading, and onLoadMore raises
 * page first. Tapping a row opens Info_DetailsActivity.
 */
package com.example.ailpro.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.ailpro.R;
import com.example.ailpro.adapter.UserInfoAdapter;
import com.example.ailpro.model.UserInfo;
import com.example.ailpro.view.OnLoadMoreListener;
import com.example.ailpro.view.XListView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import cn.cynonex.util.DeviceInfo;
import cn.cynonex.util.HttpCallback2;
import cn.cynonex.util.HttpTask;

import java.util.ArrayList;
import java.util.List;

public class ZjFkListActivity extends BaseActivity implements
		OnRefreshListener, OnClickListener, OnLoadMoreListener {
	private ImageView backButton;
	private TextView titleView;
	UserInfoAdapter adapter;
	private ImageView rightButton;
	SwipeRefreshLayout refreshLayout;
	int pageSize = 10;
	XListView listView;
	/**
	 * Holds every page loaded since the last refresh; onRefresh empties it and each successful
	 * reply appends to it.
	 */
	List items = new ArrayList();
	/**
	 * Zero-based page sent with each request; only onRefresh resets it to 0.
	 */
	int page = 0;
	@SuppressLint("HandlerLeak")
	Handler handler = new ZjFkListHandler(this);

	private void initViews() {
		rightButton = (ImageView) findViewById(R.id.header_right_view);
		backButton = (ImageView) findViewById(R.id.header_left_view);

		rightButton.setVisibility(View.GONE);
		backButton.setImageResource(R.drawable.finish);
		backButton.setOnClickListener(this);
		titleView = (TextView) findViewById(R.id.header_title_view);
		titleView.setText("最近访客");
		listView = (XListView) findViewById(R.id.list_view);
		listView.setOnItemClickListener(new ListViewItemClickListener());
		listView.setLoadListener(this);
		listView.setPullLoadEnabled(true);
		refreshLayout = (SwipeRefreshLayout) findViewById(R.id.swip);
		refreshLayout.setColorSchemeResources(R.color.common_blue);
		refreshLayout.setOnRefreshListener(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.zjfklist_layout);
		initViews();
		loadVisitors();
	}

	private void loadVisitors() {
		// The refresh spinner is stopped when a request starts and again when its reply arrives,
		// even if parsing fails.
		refreshLayout.setRefreshing(false);
		// The session and page are encoded together by DeviceInfo.encodeQuery and then appended
		// directly to the endpoint.
		String param = UserInfo.getInstance(this).getSession() + "&"
				+ "page=" + page;
		HttpTask t = new HttpTask(new HttpCallback2() {

			@Override
			public void onResponse(String s) {
				try {
					JSONObject json = new JSONObject(s);
					// Any other resultNo adds nothing and keeps the current adapter.
					if (json.getString("resultNo").equals("1")) {
						JSONArray jsonArray = json.getJSONArray("data");
						for (int i = 0; i < jsonArray.length(); i++) {
							JSONObject jObject = jsonArray.getJSONObject(i);
							UserInfo user = new UserInfo(jObject.toString());
							items.add(user);
						}
						adapter = new UserInfoAdapter(ZjFkListActivity.this,
								items);
						listView.setAdapter(adapter);
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}

				refreshLayout.setRefreshing(false);
				listView.stopLoad();
			}
		}, this);
		t.request("http://api.datingsite.example/index.php?c=User&a=VisitList"
				+ DeviceInfo.encodeQuery(param));
	}

	class ListViewItemClickListener implements OnItemClickListener {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			// Taps are ignored while items is empty. Otherwise the row's UserInfo comes from the
			// adapter and its uid is passed as the "uid" extra.
			if (items.size() != 0) {
				UserInfo i = (UserInfo) adapter.getItem(position);
				Intent intent = new Intent(ZjFkListActivity.this,
						Info_DetailsActivity.class);
				intent.putExtra("uid", i.getUid());
				startActivity(intent);
			}
		}

	}

	@Override
	public void onRefresh() {
		page = 0;
		items.clear();
		loadVisitors();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.header_left_view:
			finish();
			break;
		default:
			break;
		}
	}

	@Override
	public void onLoadMore() {
		// Pages forward only once something is loaded. With an empty list the footer is just
		// stopped, so load-more never requests page 1 before page 0 has returned data.
		if (items.size() > 0) {
			page++;
			loadVisitors();
		} else {
			listView.stopLoad();
		}
	}
}
