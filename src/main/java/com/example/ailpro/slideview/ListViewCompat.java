/*
 * ListView with a load-more footer, plus touch forwarding to a per-row SlideView. When scrolling
 * stops with the last position visible, it calls LoadMoreListener once and then blocks further
 * calls until finishLoading. On ACTION_DOWN it finds the row under the finger and feeds that row's
 * SlideView every later event of the gesture. Adapter items must be UserInfo objects, because the
 * item at the touched position is cast to UserInfo.
 */
package com.example.ailpro.slideview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.example.ailpro.R;
import com.example.ailpro.model.UserInfo;

public class ListViewCompat extends ListView implements
        AbsListView.OnScrollListener {
    // 实现了加载更多的接口

    private LoadMoreListener loadMoreListener;
    /**
     * Every constructor creates the footer, so hideFooter and setHasMore can be called on any
     * instance.
     */
    private boolean hasMore = true;
    // 是不是正在加载中
    private boolean loading = false;
    private View footerView;
    private ProgressBar progressBar;
    private TextView footerText;

    private SlideView slideView;

    public ListViewCompat(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The footer is added as non-selectable with null data, and it counts toward getCount.
        initFooter(context);
    }

    private void initFooter(Context context) {
        footerView = LayoutInflater.from(context).inflate(
                R.layout.listview_footer_square, null);
        progressBar = (ProgressBar) footerView
                .findViewById(R.id.pull_to_refresh_progress);
        footerText = (TextView) footerView
                .findViewById(R.id.pull_to_refresh_text);
        addFooterView(footerView, null, false);
        setOnScrollListener(this);
    }

    public void hideFooter() {
        // setHasMore makes the footer visible again.
        footerView.setVisibility(View.GONE);
    }

    public ListViewCompat(Context context) {
        super(context);
        initFooter(context);
    }


    public ListViewCompat(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initFooter(context);
    }

    /**
     * * 设置加载数据的监听 * * @param loadMoreListener
     */
    public void setLoadMoreListener(LoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
        // Shows the end-of-list text without a spinner when nothing is left, and the loading text
        // with the spinner otherwise.
        footerView.setVisibility(View.VISIBLE);
        if (!hasMore) {
            footerText.setText("到底了……");
            progressBar.setVisibility(View.GONE);
        } else {
            footerText.setText("正在加载……");
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    /* * 加载完成 */
    public void finishLoading() {
        // Until this is called after a load, onScrollStateChanged will not call onLoadMore again.
        loading = false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Keeps the parent from intercepting any gesture that starts in this list, so horizontal
        // row swipes reach the SlideView.
        getParent().requestDisallowInterceptTouchEvent(true);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
                         int visibleItemCount, int totalItemCount) {

    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // 当不滚动时
        if (scrollState == OnScrollListener.SCROLL_STATE_IDLE) {
            // 判断是否滚动到底部
            if (view.getLastVisiblePosition() == view.getCount() - 1) {
                // 加载更多功能的代码
                if (!loading && loadMoreListener != null && hasMore) {
                    loading = true;
                    loadMoreListener.onLoadMore();
                }
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                int x = (int) event.getX();
                int y = (int) event.getY();

                int postion = pointToPosition(x, y);
                Log.e("ListViewCompat", "postion=" + postion);
                if (postion != AdapterView.INVALID_POSITION) {
                    UserInfo itemData = (UserInfo) this.getItemAtPosition(postion);
                    // The footer position returns null data, and so does an off-row press via
                    // INVALID_POSITION; in both cases slideView keeps the row from the previous
                    // gesture, which still receives this gesture's events.
                    if (itemData != null) {
                        slideView = itemData.slideView;
                        Log.e("ListViewCompat", "FocusedItemView=" + slideView);
                    }
                }
                break;
        }
        if (slideView != null) {
            // Every action reaches the chosen SlideView, not only ACTION_DOWN, and the list still
            // runs its own scrolling afterwards.
            slideView.handleTouch(event);
        }
        return super.onTouchEvent(event);
    }

}
