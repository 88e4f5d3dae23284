/*
 * Shows a paged, pull-to-refresh list from the WhiteList ListMe endpoint, with a header of two
 * counters and a load-more footer. WhiteListMeCallback forwards the raw response to
 * WhiteListMeHandler, which sets the counters, replaces users with the new page and builds or
 * extends the adapter. Tapping the empty image opens JzLiActivity through this fragment's onClick,
 * while row taps go to WhiteListMeItemClickListener. Reaching the end loads page + 1, and refresh
 * resets the page to 0.
 */
package com.example.ailpro.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.example.ailpro.R;
import com.example.ailpro.adapter.UserAdapter2;
import com.example.ailpro.activity.JzLiActivity;
import com.example.ailpro.model.UserInfo;
import com.example.ailpro.util.ToastUtil;
import com.bumptech.glide.Glide;
import cn.cynonex.util.DeviceInfo;
import cn.cynonex.util.HttpTask;

import java.util.ArrayList;
import java.util.List;

public class WhiteListMeFragment extends Fragment implements
		OnRefreshListener, OnClickListener, OnScrollListener {
	/**
	 * Static, so all instances share it, and each newInstance call replaces the stored handler.
	 */
	static Handler parentHandler;
	ImageView emptyImage;
	SwipeRefreshLayout refreshLayout;
	ListView listView;
	UserAdapter2 adapter;
	/**
	 * Holds only the most recent page parsed by the handler; the scroll logic checks its size
	 * before requesting more.
	 */
	List<UserInfo> users = new ArrayList<>();
	View rootView;
	View footerView;
	private View headerView;
	/**
	 * Zero-based page sent to the server; 0 also makes the handler build a new adapter instead of
	 * appending.
	 */
	int page = 0;
	@SuppressLint("HandlerLeak")
	Handler handler = new WhiteListMeHandler(this);
	UserInfo userInfo;
	/**
	 * Set when the last row becomes visible; onScrollStateChanged reads it and then clears it.
	 */
	private boolean loading;
	public static WhiteListMeFragment newInstance(Handler handler) {
		WhiteListMeFragment f = new WhiteListMeFragment();

		parentHandler = handler;
		return f;
	}

	/**
	 * The query is the session string plus "&page=" and the page number, passed through
	 * DeviceInfo.encodeQuery and appended to the endpoint. The spinner is turned off right after
	 * the request call, and again by the handler.
	 */
	void loadData() {
		new HttpTask(new WhiteListMeCallback(this), getActivity())
				.request("http://app.service.example/index.php?c=WhiteList&a=ListMe"
						+ DeviceInfo
								.encodeQuery(UserInfo.getInstance(getActivity())
										.getSession()
										+ "&"
										+ "page=" + page));

		refreshLayout.setRefreshing(false);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		getArguments();
		LayoutInflater systemService = (LayoutInflater) getActivity() .getSystemService(
				Context.LAYOUT_INFLATER_SERVICE);
		footerView = systemService.inflate(
				R.layout.view_load_more, null);
		headerView = systemService.inflate(
				R.layout.view_viewvisited, null);

		userInfo = UserInfo.getInstance(getActivity());
		rootView = inflater.inflate(R.layout.fragment_white_list_me, container,
				false);
		listView = (ListView) rootView.findViewById(R.id.listView);
		listView.setOnScrollListener(this);
		listView.addFooterView(footerView);
		// Header and footer are added before any adapter is set, which ListView requires on older
		// platform versions; the handler sets the adapter later.
		listView.addHeaderView(headerView);
		emptyImage = (ImageView) rootView.findViewById(R.id.empty_image);
		Glide.with(this).load(Integer.valueOf(R.drawable.vip_page)).centerCrop().into(emptyImage);
		// The fragment itself is the listener, so taps reach onClick below; the handler makes the
		// image visible only when the first page is empty.
		emptyImage.setOnClickListener(this);

		totalCountView = (TextView) headerView.findViewById(R.id.totalcount);
		nowCountView = (TextView) headerView.findViewById(R.id.nowcount);
		listView.setOnItemClickListener(new WhiteListMeItemClickListener(this));

		refreshLayout = (SwipeRefreshLayout) rootView
				.findViewById(R.id.universal_refresh_layout);
		refreshLayout.setColorSchemeResources(R.color.bluegroup_1076fd);
		refreshLayout.setOnRefreshListener(this);
		loadData();

		return rootView;
	}

	@Override
	public void onRefresh() {
		// Going back to page 0 makes the handler build a new adapter instead of appending.
		page = 0;
		loadData();
	}

	@Override
	public void onClick(View v) {
		// Only the empty image is registered with this listener, so any other id does nothing.
		switch (v.getId()) {
		case R.id.empty_image:
			startActivity(new Intent(getActivity(), JzLiActivity.class));
			break;
		default:
			break;
		}

	}

	TextView totalCountView;
	TextView nowCountView;

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		// True when the last row, counting header and footer, is on screen. With 10 users the
		// total is 12, so first row 4 with 8 rows visible matches.
		if (firstVisibleItem + visibleItemCount == totalItemCount
				&& totalItemCount != 0) {
			loading = true;
		}

	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		if (loading && scrollState == OnScrollListener.SCROLL_STATE_IDLE) {
			// If the last page was empty, the end toast is shown instead of a request.
			if (users.size() > 0) {
				footerView.setVisibility(View.VISIBLE);
				page++;
				loadData();
			} else {
				ToastUtil.showToastText("到底了.....");
			}
		}
		// Cleared on every state change, so each further load needs a new scroll to the end.
		loading = false;
	}

}
