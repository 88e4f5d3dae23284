/*
 * A ListView with a fixed footer row that shows either a spinner with loading text or an
 * end-of-list message, and that asks a callback for the next page when scrolling comes to rest on
 * the last row. The loading flag blocks repeat requests until finishLoading is called, and the
 * paired RefreshAndLoadMoreView reads it to refuse pull-to-refresh mid-load. A load is also
 * skipped while that view is refreshing, when no view is set, or after setHasMore(false).
 */
package com.example.ailpro.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.example.ailpro.R;

public class LoadMoreListView extends ListView  implements AbsListView.OnScrollListener{
	private RefreshAndLoadMoreView refreshView;
	private boolean hasMore = true;

	private View footerView;

	private ProgressBar footerProgress;

	private TextView footerText;

	private boolean loading = false;

	private ActionCallback loadMoreListener;

	public LoadMoreListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		footerView = LayoutInflater.from(context).inflate(
				R.layout.list_footer_view, null);
		footerProgress = (ProgressBar) footerView
				.findViewById(R.id.footer_item_progress);
		footerText = (TextView) footerView.findViewById(R.id.footer_item_text);
		// Added as unselectable; getCount includes the footer, so the last position tested on
		// scroll is the footer row itself.
		this.addFooterView(footerView, null, false);

		this.setOnScrollListener(this);
	}
	public void hideFooter(){
		footerView.setVisibility(View.GONE);
	}

	public void setRefreshView(RefreshAndLoadMoreView refreshView) {
		this.refreshView = refreshView;
	}

	public void setLoadMoreListener(ActionCallback loadMoreListener) {
		this.loadMoreListener = loadMoreListener;
	}

	/**
	 * Also makes the footer visible again after hideFooter: true shows the spinner with loading
	 * text, false hides the spinner and shows the end text.
	 */
	public void setHasMore(boolean hasMore){
		this.hasMore = hasMore;

		footerView.setVisibility(View.VISIBLE);
		if(!hasMore){

			footerText.setText("到底了……");
			footerProgress.setVisibility(View.GONE);
		}else{
			footerText.setText("正在加载……");
			footerProgress.setVisibility(View.VISIBLE);
		}
	}

	public void finishLoading(){
		loading = false;
	}

	public boolean isLoading(){
		return loading;
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
	}
	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// 滚动停在最后一项时加载更多
		if (scrollState == SCROLL_STATE_IDLE
				&& view.getLastVisiblePosition() == view.getCount() - 1
				&& this.refreshView != null
				&& !refreshView.isRefreshing()
				&& !loading
				&& loadMoreListener != null
				&& hasMore) {

			// Set before the callback so further idle scrolls cannot fire again; it stays true
			// until finishLoading, which RefreshAndLoadMoreView.onRefreshComplete calls.
			loading = true;
			loadMoreListener.onAction();
		}
	}
}
