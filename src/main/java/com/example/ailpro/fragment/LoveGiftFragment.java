/*
 * Fragment listing gifts page by page, with pull-to-refresh and load-more. Its package-private
 * fields are shared state for the helper classes. Callbacks store each parsed page in gifts;
 * GiftHandler renders it and uses itemId, itemNum and selectedUid to pay for and send a gift.
 * onCreateView must run before any handler message, since the handler reads the views set in
 * initViews.
 */
package com.example.ailpro.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.cynonex.util.HttpTask;

import com.example.ailpro.R;
import com.example.ailpro.adapter.GiftAdapter2;
import com.example.ailpro.model.UserInfo;
import com.example.ailpro.view.LoadMoreListView;
import com.example.ailpro.view.RefreshAndLoadMoreView;

import java.util.ArrayList;
import java.util.List;

public class LoveGiftFragment extends Fragment
{
	GiftAdapter2 adapter;
	LoadMoreListView listView;
	RefreshAndLoadMoreView refreshView;
	ImageView emptyView;

	
	int page = 0;
	String emptyText = "";
	String itemId, itemNum, selectedUid;

	
	UserInfo userInfo;
	
	/**
	 * Holds only the latest page received; rows accumulate in the adapter, not here.
	 */
	List gifts = new ArrayList();
	
	public static LoveGiftFragment newInstance()
	{
		LoveGiftFragment f = new LoveGiftFragment();
		return f;
	}

	Handler handler = new GiftHandler(this);

	private void initViews(View v)
	{
		listView = (LoadMoreListView) v.findViewById(R.id.listview);
		emptyView = (ImageView) v.findViewById(R.id.give_empty);
		emptyView.setBackgroundResource(R.drawable.ic_love_nogift);
		refreshView = (RefreshAndLoadMoreView) v
				.findViewById(R.id.refreshview);
		refreshView.setListView(listView);
		listView.setRefreshView(refreshView);
		listView.setOnItemClickListener(new GiftItemClickListener(this));
		refreshView.setOnRefreshListener(new GiftRefreshListener(this));
		listView.setLoadMoreListener(new GiftLoadMoreListener(this));
		// Starts with an empty adapter; the first response replaces it in GiftHandler.
		adapter = new GiftAdapter2(getActivity(), gifts,0);
		listView.setAdapter(adapter);
		page = 0;
		loadGifts();
	}


	final void loadGifts()
	{
		// The page is the only paging parameter, e.g. page 2 gives "&page=2"; the session string
		// goes directly after the action name.
		String suffix = "&page=" + page;
		HttpTask task = new HttpTask(new GiftListCallback(this), getActivity());
		task.request("http://api.example/index.php?c=UserGift&a=sendGiftList"
				+ UserInfo.getInstance(getActivity()).getSession() + suffix);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState)
	{
		View v = inflater.inflate(R.layout.fragment_give_gift2, container,
				false);
		userInfo = UserInfo.getInstance(getActivity());
		initViews(v);
		return v;
	}

}
