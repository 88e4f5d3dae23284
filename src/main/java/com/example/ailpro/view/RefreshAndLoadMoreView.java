/*
 * Pull-to-refresh container paired with a LoadMoreListView. While the list is loading a page it
 * skips its own touch handling, so a refresh cannot start mid-load; onRefreshComplete clears the
 * refresh spinner and the list's loading flag together.
 */
package com.example.ailpro.view;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.example.ailpro.R;

public class RefreshAndLoadMoreView extends SwipeRefreshLayout {

	private LoadMoreListView listView;

	public RefreshAndLoadMoreView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setColorSchemeResources(R.color.app_logo_color);
	}

	/**
	 * Without this call, touches are never blocked and onRefreshComplete only stops the spinner.
	 */
	public void setListView(LoadMoreListView listView){
		this.listView = listView;
	}

	/** Ends both the refresh spinner and the list's pending page load. */
	public void onRefreshComplete(){
		setRefreshing(false);
		if(listView != null){
			listView.finishLoading();
		}
	}
	@Override
	public boolean onTouchEvent(MotionEvent pEvent) {
		if(listView != null && listView.isLoading()){
			return false;
		}

		return super.onTouchEvent(pEvent);
	}

}
