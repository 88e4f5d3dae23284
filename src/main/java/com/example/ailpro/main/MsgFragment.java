/*
 * Lists the user's message-box contacts with paging, search and an empty-state image. Each
 * HttpTask callback replaces messages and posts what=2 to handler, whose MsgMessageHandler
 * rebuilds the adapter on page 0 and appends on later pages. The newmsg.broadcast receiver is
 * registered from onCreateView to onDestroyView and reloads page 0. Throttle state lives in
 * MsgFragmentActivity's static lastClickTimes[1] and tabStates[1].
 */
package com.example.ailpro.main;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import cn.cynonex.util.DeviceInfo;
import cn.cynonex.util.HttpCallback2;
import cn.cynonex.util.HttpTask;
import cn.cynonex.util.Logger;

import com.bumptech.glide.Glide;
import com.example.ailpro.R;
import com.example.ailpro.activity.BaseActivity;
import com.example.ailpro.adapter.SlideDetailAdapter;
import com.example.ailpro.model.UserInfo;
import com.example.ailpro.slideview.ListViewCompat;
import com.example.ailpro.util.AppUtils;
import com.example.ailpro.util.ToastUtil;
import com.example.ailpro.view.SearchEditText;

import java.util.ArrayList;
import java.util.List;

public class MsgFragment extends LazyFragment implements View.OnClickListener {

	public static MsgFragment newInstance(Handler handr) {
		MsgFragment mf = new MsgFragment();
		return mf;
	}

	View rootView;
	SearchEditText searchBox;
	TextView searchButton;
	ListViewCompat listView;
	SlideDetailAdapter adapter;
	ImageView emptyImage;
	/**
	 * Zero-based page sent to the server; 0 rebuilds the list and higher values append to it.
	 */
	int page = 0;
	/**
	 * Replaced by each response with only the page parsed from it; MsgLoadMoreListener pages on
	 * only while it is non-empty.
	 */
	List messages = new ArrayList();
	List contacts = new ArrayList();
	/**
	 * Copied from the list response's haveLetter field and empty until the first response arrives;
	 * MsgItemClickListener compares it with "0".
	 */
	String haveLetter = "";
	@SuppressLint("HandlerLeak")
	Handler handler = new MsgMessageHandler(this);

	/**
	 * Binds views and listeners and builds an adapter over the current messages. It then requests
	 * page 0 with isFirst=1, so the throttle cannot skip that request.
	 */
	void initViews(View parent) {
		searchBox = (SearchEditText) parent.findViewById(R.id.et_search);
		searchBox.setCursorVisible(false);
		searchButton = (TextView) parent.findViewById(R.id.bt_search);
		searchButton.setOnClickListener(this);
		searchBox.setOnSearchFocusListener(new SearchFocusListener(this));
		searchBox
		.setOnEditorActionListener(new SearchEditorActionListener(this));
		listView = (ListViewCompat) parent.findViewById(R.id.list);

		emptyImage = (ImageView) parent.findViewById(R.id.empty_image);
		Glide.with(this).load(R.drawable.empty_x).centerCrop()
				.into(emptyImage);
		listView.setOnItemClickListener(new MsgItemClickListener(this));

		listView.setLoadMoreListener(new MsgLoadMoreListener(this));

		adapter = new SlideDetailAdapter(getActivity(), messages);
		listView.setAdapter(adapter);

		page = 0;
		loadMessages(1);

	}

	/**
	 * Static, so one mode is shared by every MsgFragment; MsgItemClickListener ignores taps while
	 * it is 2.
	 */
	public static void setClickMode(int mode) {
		clickMode = mode;

	}
	public static int clickMode = 0;
	public static int lastClickMode = 0;
	/**
	 * Puts the button in cancel mode and requests search results. ContactsLoadCallback stores them
	 * in messages and posts what=2, so they are drawn like a normal page.
	 */
	void searchMessages(String search) {
		searchButton.setText("取消");
		ContactsLoadCallback l = new ContactsLoadCallback(this);
		String url = "http://api.example/index.php?c=MsgBox";
		String query = "search=" + search;
		new HttpTask(l, getActivity()).execute(url
				+ DeviceInfo.encodeQuery(UserInfo
						.getInstance(getActivity()).getSession()
						+ "&" + query));
	}

	/**
	 * Relies on the static appContext set in onCreateView, so a MsgFragment must have created its
	 * view first; the reply reloads the list through the broadcast.
	 */
	public static void deleteContact(String toUid) {
		HttpCallback2 l = new DeleteContactCallback();
		String url = "http://api.example/index.php?c=MsgBox&a=DelContact";
		String query = "toUid=" + toUid;
		new HttpTask(l, appContext).execute(url
				+ DeviceInfo.encodeQuery(UserInfo.getInstance(appContext)
						.getSession()
						+ "&" + query));

	}

	@Override
	protected void lazyLoad() {
		Logger.log(BaseActivity.TEST_TAG, "MsgsxFragment:----lazyLoad2222222222");
		page = 0;
		if (searchBox != null)
			searchBox.setCursorVisible(false);
		loadMessages(0);
	}

	public void loadMessages(int isFirst) {
		if (searchBox != null)
			searchBox.setText("");
		if (searchButton != null)
			searchButton.setText("搜索");
		Logger.log(BaseActivity.TEST_TAG, "MsgsxFragment------"
				+ (System.currentTimeMillis() - MsgFragmentActivity.lastClickTimes[1]));
		Logger.log(BaseActivity.TEST_TAG, "MsgsxFragment------"
				+ MsgFragmentActivity.tabStates[1] + "---"
				+ page);
		// 3秒内对同一页的非强制刷新不再请求
		if ((System.currentTimeMillis() - MsgFragmentActivity.lastClickTimes[1]) > 3000
				|| MsgFragmentActivity.tabStates[1] != page || isFirst == 1) {
			// Example: a non-forced call for the same page 2000 ms after the last request is
			// skipped. At 3500 ms, or for another page, it is sent and the timer restarts here.
			MsgFragmentActivity.lastClickTimes[1] = System.currentTimeMillis();

			MsgListLoadCallback l = new MsgListLoadCallback(this);
			String url = "http://api.example/index.php?c=MsgBox";
			String query = "page=" + page;
			new HttpTask(l, getActivity()).execute(url
					+ DeviceInfo.encodeQuery(UserInfo.getInstance(
							getActivity()).getSession()
							+ "&" + query));

			Logger.log("hkqm", "hkqm+请求网络");
			Logger.log("MsgsxFragment", "MsgsxFragmentonRefresh");

		} else {
			// Only a skipped call records page in tabStates[1]; a sent request leaves it as it
			// was.
			MsgFragmentActivity.tabStates[1] = page;
		}

	}
	// 消息提醒广播
	private BroadcastReceiver refreshReceiver = new NewMsgReceiver(this);

	public void registerNewMsgReceiver() {
		// 注册接收器
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("newmsg.broadcast");
		getActivity().registerReceiver(refreshReceiver, intentFilter);
	}
	public static Context appContext;
	private Handler messageHandler = new MsgEventHandler(this);

	private void toggleKeyboard(boolean show) {
		InputMethodManager imm = (InputMethodManager) getActivity()
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		if (show) 
			imm.showSoftInput(searchBox, InputMethodManager.SHOW_FORCED);

		else
			imm.hideSoftInputFromWindow(searchBox.getWindowToken(), 0);
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.bt_search:
			if (searchButton.getText().toString().equals("搜索")) {
				if (!AppUtils.isBlank(searchBox.getText().toString().trim())) {
					searchMessages(searchBox.getText().toString());
					searchButton.setText("取消");
				} else {
					ToastUtil.showToastText("请输入搜索的内容");
				}
			} else {
				searchBox.setText("");
				searchBox.setCursorVisible(false);
				searchButton.setText("搜索");
				Intent intent = new Intent("newmsg.broadcast");
				getActivity().sendBroadcast(intent);
			}
			toggleKeyboard(false);
			break;
		}

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		appContext = getActivity();
		rootView = inflater.inflate(R.layout.fragment_msgs, container, false);
		initViews(rootView);
		registerNewMsgReceiver();
		return rootView;
	}

	
	@Override
	public void onDestroyView() {
		getActivity().unregisterReceiver(refreshReceiver);
		super.onDestroyView();
	}

	@Override
	public void onResume() {
		searchBox.setCursorVisible(false);
		// Returning to this screen always reloads page 0, bypassing the throttle.
		page = 0;
		loadMessages(1);
		super.onResume();
	}

}
