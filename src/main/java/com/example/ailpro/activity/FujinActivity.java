/*
 * Lists nearby users in a pull-to-refresh list that loads more pages on scroll. Pull-to-refresh,
 * the refresh button and the load-more callback all call loadNearbyUsers, which requests the
 * current page and, when users come back, adds them, advances page and keeps hasMore true. Tapping
 * a row opens that user's details by uid.
 */
package com.example.ailpro.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import cn.cynonex.util.DeviceInfo;
import cn.cynonex.util.HttpListener;
import cn.cynonex.util.HttpTask;
import com.example.ailpro.R;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.example.ailpro.adapter.UserAdapter;
import com.example.ailpro.model.UserInfo;
import com.example.ailpro.util.ToastUtil;
import com.example.ailpro.view.ActionCallback;
import com.example.ailpro.view.LoadMoreListView;
import com.example.ailpro.view.RefreshAndLoadMoreView;

import java.util.ArrayList;
import java.util.List;

public class FujinActivity extends BaseActivity implements View.OnClickListener {
	LoadMoreListView nearbyListView;

	/**
	 * Next page to request; set to 0 for a fresh load and raised only when a page returns users.
	 */
	int page = 0;

	/**
	 * Backing list shared with userAdapter; only loadNearbyUsers changes it.
	 */
	List users = new ArrayList();

	String searchKeyword = "";

	/**
	 * Cleared at the start of every reply and set again only when users arrive, so an empty or
	 * failed page makes the next load-more show the end-of-list toast instead.
	 */
	boolean hasMore = true;

	RefreshAndLoadMoreView refreshLayout;

	TextView refreshButton;

	Handler handler = new Handler() {
		public void handleMessage(android.os.Message msg) {

		}
	};

	UserAdapter userAdapter;

	private ImageView backButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_fujin_layout);
		initViews();
	}

	private void initViews() {
		refreshButton = (TextView) findViewById(R.id.tv_resume_search_condition);
		refreshButton.setOnClickListener(this);
		nearbyListView = (LoadMoreListView) findViewById(R.id.lv_chat_conversation);
		nearbyListView.setVisibility(View.VISIBLE);

		backButton = (ImageView) findViewById(R.id.iv_titlebar_back);
		backButton.setOnClickListener(this);

		nearbyListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The row position indexes straight into users, the adapter's list.
				UserInfo user = (UserInfo) users.get(position);
				Intent intent = new Intent(FujinActivity.this, Info_DetailsActivity.class);
				intent.putExtra("uid", user.getUid());
				startActivity(intent);
			}

		});

		refreshLayout = (RefreshAndLoadMoreView) findViewById(R.id.lv_pull_listview);
		// The list and the refresh layout are linked both ways so each can drive the other.
		refreshLayout.setListView(nearbyListView);
		nearbyListView.setRefreshView(refreshLayout);
		refreshLayout.setOnRefreshListener(new RefreshAndLoadMoreView.OnRefreshListener() {
			@Override
			public void onRefresh() {

				page = 0;
				loadNearbyUsers();
			}
		});

		nearbyListView.setLoadMoreListener(new ActionCallback() {
			@Override
			public void onAction() {
				if (!hasMore) {
					ToastUtil.showToastText("亲，我是有底线的");
					return;
				}
				loadNearbyUsers();
			}
		});

		userAdapter = new UserAdapter(this, users);
		nearbyListView.setAdapter(userAdapter);

		loadNearbyUsers();
	}

	final void loadNearbyUsers() {
		String query = UserInfo.getInstance(this).getSession() + "&" + "page=" + page;
		new HttpTask(new HttpListener() {
			@Override
			public void finish(String result) {
				// Ends the refresh spinner whatever the reply holds.
				refreshLayout.onRefreshComplete();
				hasMore = false;
				if (!TextUtils.isEmpty(result)) {
					try {
						JSONObject object = JSONObject.parseObject(result);
						// Status must be the string "0", and the users come as a JSON array string
						// under message.message.
						if ("0".equals(object.get("status"))) {
							JSONObject msgObject = object.getJSONObject("message");
							if (msgObject != null) {

								List<UserInfo> userList = JSON.parseArray(msgObject.get("message").toString(), UserInfo.class);

								if (userList != null && userList.size() > 0) {
									// Page 0 replaces the list and later pages append to it; after
									// pages 0 and 1 both succeed, page is 2.
									if (page == 0) {
										users.clear();
									}
									page++;
									hasMore = true;
									users.addAll(userList);
									userAdapter.notifyDataSetChanged();
								}
							}
						}
					} catch (Exception e) {

						e.printStackTrace();
					}
				}

			}
		} , this).execute("http://api.service.example/index.php?c=User&a=UserListNear" + DeviceInfo.encodeQuery(query));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.iv_titlebar_back:
				finish();
				break;
			case R.id.tv_resume_search_condition:
				// Restarts from the first page.
				page = 0;
				loadNearbyUsers();
				break;
			default:
				break;
		}
	}
}
