/*
 * Shows a paged, pull-to-refresh list of users from the WhiteList List endpoint, with a load-more
 * footer and no header. WhiteListCallback parses each response straight into users and count, then
 * signals WhiteListHandler to show it. Page 0 gets a new adapter, and later pages are appended.
 * Reaching the last row and letting scrolling stop requests the next page, pull-to-refresh goes
 * back to page 0, and row taps go to WhiteListItemClickListener.
 */
package com.example.ailpro.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.ImageView;
import android.widget.ListView;

import com.example.ailpro.R;
import com.example.ailpro.adapter.UserAdapter2;
import com.example.ailpro.model.UserInfo;
import com.example.ailpro.util.ToastUtil;
import com.bumptech.glide.Glide;
import cn.cynonex.util.DeviceInfo;
import cn.cynonex.util.HttpTask;

import java.util.ArrayList;
import java.util.List;

public class WhiteListFragment extends Fragment implements
		OnRefreshListener, OnScrollListener {
	/**
	 * Static, so all instances share it, and each newInstance call replaces the stored handler.
	 */
	static Handler parentHandler;
	public static WhiteListFragment newInstance(Handler handler) {
		WhiteListFragment f = new WhiteListFragment();

		parentHandler = handler;
		return f;
	}
	ListView listView;
	ImageView emptyImage;
	/**
	 * Replaced by the callback with each fetched page, so its size tells whether the last request
	 * returned anyone.
	 */
	List<UserInfo> users = new ArrayList<>();
	UserAdapter2 adapter;
	View rootView;
	SwipeRefreshLayout refreshLayout;
	private boolean scrolledToEnd;
	View footerView;
	/**
	 * Starts at 10 and is overwritten by the callback with the size of the last page.
	 */
	int count = 10;
	int page = 0;
	@SuppressLint("HandlerLeak")
	Handler handler = new WhiteListHandler(this);

	/**
	 * The query is the session string plus "&page=" and the page number, passed through
	 * DeviceInfo.encodeQuery and appended to the endpoint. The spinner is turned off right after
	 * the request call, and the handler does so again on the response.
	 */
	void loadData() {
		new HttpTask(new WhiteListCallback(this), getActivity())
				.request("http://app.service.example/index.php?c=WhiteList&a=List"
						+ DeviceInfo
								.encodeQuery(UserInfo.getInstance(getActivity())
										.getSession()
										+ "&"
										+ "page="
										+ page));

		refreshLayout.setRefreshing(false);
	}

	@SuppressLint("InflateParams")
	private void initViews(View rootView) {
		footerView = ((LayoutInflater) getActivity().getSystemService(
				Context.LAYOUT_INFLATER_SERVICE)).inflate(
				R.layout.view_load_more, null);
		listView = (ListView) rootView.findViewById(R.id.listView);
		listView.setOnScrollListener(this);
		// The footer is added before any adapter exists; the handler sets the adapter later, when
		// the first page arrives.
		listView.addFooterView(footerView);

		// The handler makes this image visible, and gives it a retry listener, only when the first
		// page comes back empty.
		emptyImage = (ImageView) rootView.findViewById(R.id.nobody_image);

		Glide.with(this).load(Integer.valueOf(R.drawable.nobody))
				.centerCrop().into(emptyImage);

		listView.setOnItemClickListener(new WhiteListItemClickListener(this));

		refreshLayout = (SwipeRefreshLayout) rootView
				.findViewById(R.id.universal_refresh_layout);
		refreshLayout.setColorSchemeResources(R.color.bluegroup_1076fd);
		refreshLayout.setOnRefreshListener(this);
		// The first request is sent as soon as the views exist, with page at 0 on a new instance.
		loadData();
	}

	@SuppressLint("InflateParams")
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fragment_white_list, container,
				false);

		initViews(rootView);

		return rootView;
	}

	@Override
	public void onRefresh() {
		// Going back to page 0 makes the handler build a new adapter instead of appending.
		page = 0;
		loadData();
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		// Marks the end as reached when the last row, footer included, is on screen; an empty list
		// never counts.
		if (firstVisibleItem + visibleItemCount == totalItemCount
				&& totalItemCount != 0) {
			scrolledToEnd = true;
		}

	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// Acts only when scrolling stops after the end was reached; if the last page was empty,
		// the end toast is shown instead of a request.
		if (scrolledToEnd && scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
			if (users.size() > 0) {
				page++;
				loadData();
				footerView.setVisibility(View.VISIBLE);
			} else {
				ToastUtil.showToastText("到底了.....");
			}
		}
		// Cleared on every state change, so each further load needs a new scroll to the end.
		scrolledToEnd = false;
	}

}
