/*
 * Extends ListView with a pull-up footer that triggers loading more rows. Drags at the bottom of
 * the list stretch the footer's bottom margin, and releasing with more than 50 of margin starts a
 * load. A Scroller then animates the margin back to 0 through computeScroll. Callers must call
 * stopLoad when a load ends, since the loading flag blocks further loads.
 */
package com.example.ailpro.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.DecelerateInterpolator;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Scroller;

public class XListView extends ListView implements AbsListView.OnScrollListener {

	private float lastY = -1; // save event y
	private AbsListView.OnScrollListener scrollListener; // user's scroll listener
	private OnLoadMoreListener loadListener;

	// 底部上拉加载更多
	private LoadingIndicatorView footer;
	// the lock for loading more
	private boolean loading;
	// scrolls the footer back
	private Scroller scroller;

	// 是否可以上拉加载更多
	private boolean pullLoadEnabled;

	// total list items, used to detect is at the bottom of listview.
	private int totalItemCount;

	// set while the footer scrolls back
	private int scrollingBack;

	private boolean footerAdded = false;

	public XListView(Context context) {
		super(context);
		init(context);
	}

	public XListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public XListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	/**
	 * Above 50 the footer shows state 1, otherwise state 0, but only while pulling is enabled and
	 * no load runs, so a loading footer keeps state 2 while dragged.
	 */
	private void moveFooter(float deltaY) {
		int height = footer.getBottomMargin() + (int) deltaY;
		if (pullLoadEnabled && !loading) {
			if (height > 50) {
				footer.setState(1);
			} else {
				footer.setState(0);
			}
		}
		footer.setBottomMargin(height);
	}

	private void init(Context cntx) {
		scroller = new Scroller(cntx, new DecelerateInterpolator());
		// Must go through super, because the overridden setOnScrollListener only stores the
		// caller's listener, which onScroll and onScrollStateChanged forward events to.
		super.setOnScrollListener(this);
		footer = new LoadingIndicatorView(cntx);
	}

	private void callScrollEnd() {
		if (scrollListener instanceof OnFlowScrollListener) {
			((OnFlowScrollListener) scrollListener)
					.onViewScrolled(this);
		}
	}

	private void resetFooter() {
		int height = footer.getBottomMargin();
		if (height > 0) {
			scrollingBack = 1;
			// Animates the margin from its current value to 0 over 400 ms, e.g. 80 down to 0;
			// computeScroll copies each step into the footer.
			scroller.startScroll(0, height, 0, -height, 400);
			invalidate();
		}
	}

	final void startLoad() {
		loading = true;
		footer.setState(2);
		if (loadListener != null) {
			loadListener.onLoadMore();
		}
	}

	public void stopLoad() {
		if (loading) {
			loading = false;
			footer.setState(0);
		}
	}

	public void setLoadListener(OnLoadMoreListener listener) {
		loadListener = listener;
	}

	public void setPullLoadEnabled(boolean enable) {
		pullLoadEnabled = enable;
		if (!pullLoadEnabled) {
			footer.collapse();
			footer.setOnClickListener(null);
		} else {
			loading = false;
			footer.expand();
			footer.setState(0);
			footer.setOnClickListener(new FooterClickListener(this));
		}
	}

	@Override
	public void computeScroll() {
		if (scroller.computeScrollOffset()) {
			if (scrollingBack != 0) {
				footer.setBottomMargin(scroller.getCurrY());
			}
			postInvalidate();
			callScrollEnd();
		}
		super.computeScroll();
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		this.totalItemCount = totalItemCount;
		// 滚动
		if (scrollListener != null) {
			scrollListener.onScroll(view, firstVisibleItem, visibleItemCount,
					totalItemCount);
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// 滚动状态
		if (scrollListener != null) {
			scrollListener.onScrollStateChanged(view, scrollState);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		// -1 means no previous position; if a gesture arrives without ACTION_DOWN, its first event
		// seeds lastY so the delta starts at 0.
		if (lastY == -1)
			lastY = ev.getRawY();

		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			lastY = ev.getRawY();
			break;
		case MotionEvent.ACTION_MOVE:
			final float deltaY = ev.getRawY() - lastY;
			lastY = ev.getRawY();
			if (getLastVisiblePosition() == totalItemCount - 1
					&& (footer.getBottomMargin() > 0 || deltaY < 0)) {
				// Dividing by 1.8 damps the pull: a 90 px upward drag (deltaY -90) adds 50 to the
				// margin. Dragging down shrinks the footer only while some margin shows.
				moveFooter(-deltaY / 1.8f);
			}
			break;
		default:
			lastY = -1; // reset
			if (getLastVisiblePosition() == totalItemCount - 1) {
				// invoke load more.
				if (pullLoadEnabled && !loading && footer.getBottomMargin() > 50) {
					startLoad();
				}
				resetFooter();
			}
			break;
		}
		return super.onTouchEvent(ev);
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		// The footer is added once, before the adapter is set, so repeated setAdapter calls do not
		// stack footers.
		if (!footerAdded) {
			footerAdded = true;
			addFooterView(footer);
		}
		super.setAdapter(adapter);
	}

	@Override
	public void setOnScrollListener(AbsListView.OnScrollListener l) {
		scrollListener = l;
	}
}
