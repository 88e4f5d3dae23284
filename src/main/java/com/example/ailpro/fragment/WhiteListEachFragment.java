/*
 * Shows a paged, pull-to-refresh list of users from the WhiteList ListEach endpoint, with a header
 * row holding two counters and a load-more footer. loadData sends the session and the current
 * page. EachCallback hands the response to WhiteListEachHandler, which fills the counters and
 * replaces users with the fetched page. On page 0 the handler creates the adapter; on later pages
 * it passes the new page to the existing one. Scrolling to the last row and stopping increments
 * page and loads again, and pull-to-refresh resets page to 0.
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
import android.widget.TextView;

import com.example.ailpro.R;
import com.example.ailpro.adapter.UserListAdapter2;
import com.example.ailpro.model.UserInfo;
import com.example.ailpro.util.ToastUtil;
import com.bumptech.glide.Glide;
import cn.cynonex.util.DeviceInfo;
import cn.cynonex.util.HttpTask;

import java.util.ArrayList;
import java.util.List;

public class WhiteListEachFragment extends Fragment implements
		OnRefreshListener, OnScrollListener {
	/**
	 * Static, so all instances share it, and each newInstance call replaces the stored handler.
	 */
	static Handler parentHandler;
	ImageView emptyImage;
	SwipeRefreshLayout refreshLayout;
	ListView listView;
	UserListAdapter2 adapter;
	/**
	 * Holds only the most recent page parsed by the handler, not the whole list; the scroll logic
	 * checks its size to decide whether to request another page.
	 */
	List<UserInfo> users = new ArrayList<>();
	View rootView;
	View footerView;
	private View headerView;
	/**
	 * Set by the handler to the size of the last page received; a value below 10 keeps the footer
	 * hidden.
	 */
	int pageSize = 10;
	/**
	 * Zero-based page sent to the server; 0 also makes the handler build a new adapter.
	 */
	int page = 0;
	@SuppressLint("HandlerLeak")
	Handler handler = new WhiteListEachHandler(this);
	UserInfo userInfo;
	/**
	 * Set when the last row becomes visible; onScrollStateChanged reads it and then clears it.
	 */
	private boolean loading;

	public static WhiteListEachFragment newInstance(Handler handler) {
		WhiteListEachFragment f = new WhiteListEachFragment();

		parentHandler = handler;
		return f;
	}

	/**
	 * The query is the session string plus "&page=" and the page number, passed through
	 * DeviceInfo.encodeQuery and appended to the endpoint. The spinner is turned off right after
	 * the request call, and the handler turns it off again when the response arrives.
	 */
	void loadData() {
		new HttpTask(new EachCallback(this), getActivity())
				.request("http://app.service.example/index.php?c=WhiteList&a=ListEach"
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

		LayoutInflater systemService = (LayoutInflater) getActivity() .getSystemService(
				Context.LAYOUT_INFLATER_SERVICE);
		userInfo = UserInfo.getInstance(getActivity());
		footerView = systemService.inflate(
				R.layout.view_load_more, null);
		headerView = systemService.inflate(
				R.layout.view_viewvisited, null);

		rootView = inflater.inflate(R.layout.fragment_white_list_me, container,
				false);
		listView = (ListView) rootView.findViewById(R.id.listView);
		listView.setOnScrollListener(this);
		// Header and footer are added before any adapter is set, which ListView requires on older
		// platform versions; the handler sets the adapter once the first page arrives.
		listView.addFooterView(footerView);
		listView.addHeaderView(headerView);
		emptyImage = (ImageView) rootView.findViewById(R.id.empty_image);
		Glide.with(this).load(Integer.valueOf(R.drawable.nobody_each)).centerCrop().into(emptyImage);

		totalCountView = (TextView) headerView.findViewById(R.id.totalcount);
		nowCountView = (TextView) headerView.findViewById(R.id.nowcount);
		listView.setOnItemClickListener(new EachItemClickListener(this));

		refreshLayout = (SwipeRefreshLayout) rootView
				.findViewById(R.id.universal_refresh_layout);
		refreshLayout.setColorSchemeResources(R.color.bluegroup_1076fd);
		refreshLayout.setOnRefreshListener(this);
		loadData();

		return rootView;
	}

	@Override
	public void onRefresh() {
		// Going back to page 0 makes the handler build a new adapter rather than pass data to the
		// current one.
		page = 0;
		loadData();
	}

	TextView totalCountView;
	TextView nowCountView;

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		// True when the last row, counting header and footer, is on screen. With 10 users plus
		// header and footer the total is 12, so first row 5 with 7 rows visible matches. An empty
		// list never matches.
		if (firstVisibleItem + visibleItemCount == totalItemCount
				&& totalItemCount != 0) {
			loading = true;
		}

	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		if (loading && scrollState == OnScrollListener.SCROLL_STATE_IDLE) {
			// An empty last page means there is nothing further, so the end toast is shown instead
			// of another request.
			if (users.size() > 0) {
				page++;
				loadData();
				footerView.setVisibility(View.VISIBLE);
			} else {
				ToastUtil.showToastText("到底了.....");
			}
		}
		// Cleared on every state change, so each further load needs a new scroll to the end.
		loading = false;
	}

}
