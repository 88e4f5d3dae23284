/*
 * A ListView with a clickable banner header and a status footer, which asks a callback for the
 * next page when scrolling comes to rest on the last row. Clicking the banner image opens the
 * current url through an ACTION_VIEW intent, so the system picks the app that shows it. The
 * loading flag blocks repeat requests and makes the paired RefreshAndLoadMorefjView ignore pull
 * gestures. It is cleared only by finishLoading, so the caller must call that after each page
 * arrives.
 */
package com.example.ailpro.view;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.example.ailpro.R;
import com.example.ailpro.util.AppUtils;

public class LoadMorefjListView extends ListView implements View.OnClickListener,
		AbsListView.OnScrollListener {
	private RefreshAndLoadMorefjView refreshView;
	private boolean hasMore = true;

	private View footerView;
	private View headerView;
	private ImageView headerImage;

	private ProgressBar footerProgress;

	private TextView footerText;

	private boolean loading = false;

	private CancelCallback loadMoreListener;
	Context context;
	String url;

	public LoadMorefjListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		footerView = LayoutInflater.from(context).inflate(
				R.layout.list_footer_view, null);

		headerView = LayoutInflater.from(context).inflate(
				R.layout.list_header_banner_view, null);
		headerImage = (ImageView) headerView
				.findViewById(R.id.image_list_header_view);
		// This view handles the click itself; onClick matches on the image's id.
		headerImage.setOnClickListener(this);

		footerProgress = (ProgressBar) footerView
				.findViewById(R.id.footer_item_progress);
		footerText = (TextView) footerView.findViewById(R.id.footer_item_text);
		// Header goes in before the footer and both are unselectable; getCount includes both, so
		// the last-position check on scroll lands on the footer row.
		this.addHeaderView(headerView, null, false);
		this.addFooterView(footerView, null, false);

		this.setOnScrollListener(this);
	}

	public void hideFooter() {
		footerView.setVisibility(View.GONE);
	}

	public void setRefreshView(RefreshAndLoadMorefjView refreshView) {
		this.refreshView = refreshView;
	}

	public void setLoadMoreListener(CancelCallback loadMoreListener) {
		this.loadMoreListener = loadMoreListener;
	}

	/**
	 * Read on every click, so it can be set or replaced at any time after construction.
	 */
	public void setUrl(String url) {
		this.url = url;
	}

	/**
	 * Also shows the footer again after hideFooter: true shows the spinner with loading text,
	 * false hides the spinner and shows the end text.
	 */
	public void setHasMore(boolean hasMore) {
		this.hasMore = hasMore;

		footerView.setVisibility(View.VISIBLE);
		if (!hasMore) {
			footerText.setText("到底了……");
			footerProgress.setVisibility(View.GONE);
		} else {
			footerText.setText("正在加载……");
			footerProgress.setVisibility(View.VISIBLE);
		}
	}

	public ImageView getHeaderImage() {
		return headerImage;
	}

	/**
	 * Hides both the image and its container, but the header row is still in the list and still
	 * counted by getCount.
	 */
	public void hideHeader() {
		headerImage.setVisibility(View.GONE);
		headerView.setVisibility(View.GONE);

	}

	public void finishLoading() {
		loading = false;
	}

	public boolean isLoading() {
		return loading;
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.image_list_header_view:
			// A url that AppUtils.isBlank rejects makes the click do nothing.
			if (!AppUtils.isBlank(url)) {

				Uri uri = Uri.parse(url);
				Intent mIntent = new Intent(Intent.ACTION_VIEW, uri);
				context.startActivity(mIntent);

			}

			break;
		}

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
				&& this.refreshView != null && !refreshView.isRefreshing()
				&& !loading && loadMoreListener != null && hasMore) {

			// onCancel is the load-more signal here; loading stays true until finishLoading is
			// called.
			loading = true;
			loadMoreListener.onCancel();
		}
	}
}
