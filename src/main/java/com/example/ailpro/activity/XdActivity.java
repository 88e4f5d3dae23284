/*
 * Shows a paged list of users fetched from the UserListHeart endpoint and loads the next page when
 * scrolling stops at the bottom. onCreate builds the list and its loading footer, then requests
 * page 0; each response goes to XdHttpCallback, and messageHandler is an XdHandler bound to this
 * activity. onScroll and onScrollStateChanged share the loadingMore flag and the page counter to
 * decide when to request more.
 */
package com.example.ailpro.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.example.ailpro.R;
import com.example.ailpro.model.UserInfo;
import cn.cynonex.util.DeviceInfo;
import cn.cynonex.util.HttpTask;

import java.util.ArrayList;
import java.util.List;

public class XdActivity extends BaseActivity implements AbsListView.OnScrollListener{
	ListView listView;
	
	private ImageView topArrow;
	private ImageView bottomArrow;
	private View footerView;
	private View footerProgress;
	private TextView footerText;
	
	List userList = new ArrayList();
	
	int count = 0;
	
	/**
	 * The flag starts true, so the first scroll-state change after creation clears it, and that
	 * change loads a page only if it is to idle.
	 */
	private boolean loadingMore = true;
	private int page = 0;
	
	@SuppressLint("HandlerLeak")
    Handler messageHandler = new XdHandler(this);
    
	private void initViews(){
	    listView = (ListView)findViewById(R.id.more_zy_list);
	    topArrow = (ImageView)findViewById(R.id.pull_icon);
	    bottomArrow = (ImageView)findViewById(R.id.pull_icon_bottom);
        topArrow.setVisibility(View.GONE);
        bottomArrow.setVisibility(View.GONE);
	    LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);  
		footerView = inflater.inflate(R.layout.list_footer, null);  
		footerProgress = footerView.findViewById(R.id.pull_to_load_progress);  
		footerText = (TextView) footerView.findViewById(R.id.pull_to_load_text);  
		listView.addFooterView(footerView);
		listView.setOnScrollListener(this);
		footerView.setEnabled(false);	
	}
	
	private void loadPage(int loadPage){
		// The session, "&page=" and the page number are encoded together by DeviceInfo.encodeQuery
		// and appended to the URL; for page 2 the encoded text is the session followed by
		// "&page=2".
		new HttpTask(new XdHttpCallback(this), this).request("http://app.service.example/index.php?c=User&a=UserListHeart" + DeviceInfo.encodeQuery(UserInfo.getInstance(this).getSession()  + "&"+ "page=" + loadPage));
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_more_zy);
	    initViews();
    	loadPage(page);
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		if(listView.getVisibility() == View.VISIBLE){
			// This fires when the last row, the footer included, is visible; the nonzero check
			// skips an empty list.
			if (firstVisibleItem + visibleItemCount == totalItemCount && totalItemCount != 0) {
				loadingMore = true;
			}		
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		if(listView.getVisibility() == View.VISIBLE){
			if (loadingMore) {
				// Example: at the bottom with page 0, when scrolling settles to idle, page becomes
				// 1 and page 1 is requested. Any other state change while the flag is set only
				// clears it.
				if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
					page++;
					footerView.setVisibility(View.VISIBLE);
					footerProgress.setVisibility(View.VISIBLE);
					loadPage(page);
				}   
			loadingMore = false;
			}			
		}
	}
}
