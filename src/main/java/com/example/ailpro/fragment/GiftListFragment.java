/*
 * Shows a paged list of gifts that the user can refresh and extend by scrolling. onCreateView
 * inflates the layout and calls initViews, which wires the list, the pull-to-refresh view and
 * their listeners, binds an adapter to the shared gifts list and requests page 0. loadGifts sends
 * the request through HttpTask with a GridListCallback. The package-visible fields (views,
 * adapter, gifts, page, item values) are read and changed directly by GiftListHandler, which
 * receives this fragment's messages.
 */
package com.example.ailpro.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.example.ailpro.R;
import com.example.ailpro.adapter.GiftAdapter2;
import com.example.ailpro.model.UserInfo;
import com.example.ailpro.view.LoadMoreListView;
import com.example.ailpro.view.RefreshAndLoadMoreView;

import java.util.ArrayList;
import java.util.List;

import cn.cynonex.util.HttpTask;

public class GiftListFragment extends Fragment {

	LoadMoreListView listView;
	RefreshAndLoadMoreView refreshView;
	ImageView emptyView;

	UserInfo userInfo;

	GiftAdapter2 adapter;

	String toUid, itemId, itemNum;

	/**
	 * Sent as the page parameter. At 0 the handler builds a new adapter; at any other value it
	 * appends to the existing one.
	 */
	int page = 0;
	String query = "";

	/**
	 * The same list object is given to the adapter and read by the handler after each load.
	 */
	List gifts = new ArrayList();

	Handler handler = new GiftListHandler(this);
	
	
	public static GiftListFragment newInstance() {
		GiftListFragment fragment = new GiftListFragment();

		return fragment;
	}

	private void initViews(View view) {

		listView = (LoadMoreListView) view.findViewById(R.id.mListView);
		emptyView = (ImageView) view.findViewById(R.id.iv_empty);
		emptyView.setBackgroundResource(R.drawable.loving_background);
		refreshView = (RefreshAndLoadMoreView) view.findViewById(R.id.mRefreshView);
		refreshView.setListView(listView);
		listView.setRefreshView(refreshView);
		listView.setOnItemClickListener(new GridItemClickListener2(this));

		refreshView.setOnRefreshListener(new GridRefreshListener(this));

		listView.setLoadMoreListener(new GridLoadMoreListener(this));
		adapter = new GiftAdapter2(getActivity(), gifts, 1);
		listView.setAdapter(adapter);

		// Resetting to 0 makes the handler treat the first response as a fresh list.
		page = 0;
		loadGifts();

	}

	

	/**
	 * The session string is appended right after the action parameter, and page is read from the
	 * field, so set page before calling.
	 */
	final void loadGifts() {
		new HttpTask(new GridListCallback(this), getActivity())
		.request("http://app.example/index.php?c=UserGift&a=getGiftList"
				+ UserInfo.getInstance(getActivity()).getSession()
				+ "&page=" + page);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.gift_childpage, container, false);

		userInfo = UserInfo.getInstance(getActivity());

		initViews(view);

		return view;
	}

	

}
