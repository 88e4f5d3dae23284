/*
 * Shows a paged list of notices with pull-to-refresh and load-more. loadPage sends the Notice
 * request through HttpTask; NoticeLoadCallback stores the parsed batch in dataList and sends
 * message 1 to noticeHandler, which stops the refresh spinner and replaces or extends the adapter
 * depending on page. Tapping a row passes its charm value to openActivity, which maps 1 to 9 onto
 * nine target activities.
 */
package com.example.ailpro.main;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.ailpro.R;
import com.example.ailpro.activity.BaseActivity;
import com.example.ailpro.activity.CarRelActivity;
import com.example.ailpro.activity.Info_WczlActivity;
import com.example.ailpro.activity.IntroductionActivity;
import com.example.ailpro.activity.MoneyRelActivity;
import com.example.ailpro.activity.PhoneManagerActivity;
import com.example.ailpro.activity.PhoneRelActivity;
import com.example.ailpro.activity.PhotoUnActivity;
import com.example.ailpro.activity.SfRelActivity;
import com.example.ailpro.activity.XlRelActivity;
import com.example.ailpro.adapter.UserListAdapter;
import com.example.ailpro.model.UserInfo;
import com.example.ailpro.view.LoadMoreListView;
import com.example.ailpro.view.RefreshAndLoadMoreView;
import cn.cynonex.util.DeviceInfo;
import cn.cynonex.util.HttpTask;
import cn.cynonex.util.Logger;

import java.util.ArrayList;
import java.util.List;

public class NoticeFragment extends LazyFragment {
    public static boolean isLoaded = true;
	/**
	 * Static and shared by all instances; NoticeHandler increments it on message 100, and lazyLoad
	 * only logs it.
	 */
	public static int unreadCount = 0;
	RefreshAndLoadMoreView refreshView;
    LoadMoreListView listView;
    UserListAdapter adapter;
    /**
     * Zero-based page sent to the server; 0 makes NoticeHandler replace the adapter, and higher
     * values make it append.
     */
    int page = 0;
    /**
     * Holds only the most recent batch; NoticeLoadCallback replaces it on each response.
     */
    List dataList =new ArrayList();
    /**
     * Static, so every instance keeps the handler passed to the most recent newInstance call.
     */
    static Handler parentHandler;

    public static NoticeFragment newInstance(Handler parentHandler) {
    	NoticeFragment.parentHandler = parentHandler;
        NoticeFragment fragment = new NoticeFragment();        
        return fragment;
    }

    @Override
    public void onResume() {
    	Logger.log(BaseActivity.TEST_TAG, "MsgtzFragment:----onResume1111111111");
   		page = 0;
    	// Each resume forces a load of page 0, replacing the list being shown.
    	loadPage(1);
    	super.onResume();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_noticeview, container, false);
        initView(view);     
        return view;
    }
 
    private void initView(View view) {
    	listView = (LoadMoreListView) view.findViewById(R.id.listView);
        listView.setOnItemClickListener(new NoticeItemClickListener(this));
		refreshView = (RefreshAndLoadMoreView) view.findViewById(R.id.refreshView);

		refreshView.setListView(listView);
		listView.setRefreshView(refreshView);
		refreshView.setOnRefreshListener(new NoticeRefreshListener(this));
		listView.setLoadMoreListener(new NoticeLoadMoreListener(this));
        
        // Starts on the empty dataList so the list has an adapter before the first response
        // arrives.
        adapter = new UserListAdapter(getActivity(), dataList);
        listView.setAdapter(adapter);
        page = 0;
        // Forced on creation; onResume forces page 0 again afterwards.
        loadPage(1);
	}
	
	@Override
    protected void lazyLoad() { 
    	Logger.log(BaseActivity.TEST_TAG, "MsgtzFragment:----lazyLoad ---count"+unreadCount);
   		page = 0;
    	// Not forced, so it obeys the 3-second throttle in loadPage.
    	loadPage(0);
    }
    
    // Requests the current page unless the same page was requested within the last 3 seconds; nocache == 1 forces the request.
    void loadPage(int nocache) {
    	// Example: with page 0 recorded in tabStates[0] and the last request 2 s ago, a non-forced
    	// call is skipped; at 4 s, or with page 1, it is sent.
    	if(System.currentTimeMillis()- MsgFragmentActivity.lastClickTimes[0] > 3000 || MsgFragmentActivity.tabStates[0]!=page || nocache == 1) {
	    	// Stamped only when a request is sent, so skipped calls do not extend the 3-second
	    	// window.
	    	MsgFragmentActivity.lastClickTimes[0] = System.currentTimeMillis();
	    	
	    	String url = "https://app.service.example/index.php?c=Notice";
	    	String query = UserInfo.getInstance(getActivity()).getSession()+ "&" + "page=" + page;
	        new HttpTask(new NoticeLoadCallback(this), getActivity()).execute(url + DeviceInfo.encodeQuery(query));
    	} else if (refreshView != null){    		
    		// A skipped call records the current page as this tab's state for later comparisons;
    		// refreshView is null until initView has run.
    		MsgFragmentActivity.tabStates[0] = page;
    	}
    }
    
	/**
	 * Charm values 1 to 9 each start one activity, and any other value starts nothing; the Intent
	 * is built empty and given its class in each case.
	 */
	final void openActivity(int charm) {
		Intent intent = new Intent();
		switch (charm) {
		case 1:
			intent.setClass(getActivity(), Info_WczlActivity.class);
			startActivity(intent);
			break;
		case 2:
			intent.setClass(getActivity(), PhoneManagerActivity.class);
			startActivity(intent);
			break;
		case 3:
			intent.setClass(getActivity(), PhoneRelActivity.class);
			startActivity(intent);
			break;
		case 4:
			intent.setClass(getActivity(), SfRelActivity.class);
			startActivity(intent);
			break;
		case 5:
			intent.setClass(getActivity(), PhotoUnActivity.class);
			startActivity(intent);
			break;
		case 6:
			intent.setClass(getActivity(), MoneyRelActivity.class);
			startActivity(intent);
			break;
		case 7:
			intent.setClass(getActivity(), CarRelActivity.class);
			startActivity(intent);
			break;
		case 8:
			intent.setClass(getActivity(), XlRelActivity.class);
			startActivity(intent);
			break;
		case 9:
			intent.setClass(getActivity(), IntroductionActivity.class);
			startActivity(intent);
			break;
		}
	}
    
    /**
     * Created with the fragment, so its messages are handled on the Looper of the thread that
     * constructed it.
     */
    @SuppressLint("HandlerLeak")
    Handler noticeHandler = new NoticeHandler(this);
    
}
