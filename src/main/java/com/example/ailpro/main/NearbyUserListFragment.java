/*
 * Lists nearby users, with a banner ad header, pull-to-refresh and paging. Each request goes out
 * through HttpTask with a callback that posts to uiHandler, and NearbyUserHandler applies the
 * replies on that handler's thread. The shared page field drives every request. Refresh and
 * empty-view taps reset it to 0, and load-more and the scroll check add one. The handler reads it
 * to choose between replacing and appending rows.
 */
package com.example.ailpro.main;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TextView;

import cn.cynonex.util.DeviceInfo;
import cn.cynonex.util.HttpTask;
import com.example.ailpro.R;

import com.example.ailpro.adapter.UserAdapter;
import com.example.ailpro.model.UserInfo;
import com.example.ailpro.util.ToastUtil;
import com.example.ailpro.view.LoadMorefjListView;
import com.example.ailpro.view.RefreshAndLoadMorefjView;

import java.util.ArrayList;
import java.util.List;

public class NearbyUserListFragment extends LazyFragment implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener, AbsListView.OnScrollListener {
    LoadMorefjListView listView;
    RefreshAndLoadMorefjView refreshLayout;
    TextView emptyView;
    UserAdapter adapter;
    /**
     * Zero-based page sent with each user request; 0 also tells NearbyUserHandler to replace the
     * adapter.
     */
    int page = 0;
    /**
     * Holds only the most recent page returned, not the whole list.
     */
    List users = new ArrayList();
    String keyword = "";
    boolean hasMore = true;
    private boolean canLoadMore = true;
    /**
     * Static, so each newInstance call overwrites the handler for every instance.
     */
    static Handler handler;
    List ads = new ArrayList();
    /**
     * Built in a field initializer, so it binds to the looper of the thread that creates the
     * fragment.
     */
    Handler uiHandler = new NearbyUserHandler(this);

    public NearbyUserListFragment() {
    }

    public static NearbyUserListFragment newInstance(Handler mHandler) {
        NearbyUserListFragment fragment = new NearbyUserListFragment();
        handler = mHandler;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.user_list, container, false);
        initViews(view);
        // Ads are requested after initViews, so listView exists by the time message 10 sets its
        // header.
        loadAds();
        return view;
    }

    private void initViews(View view) {
        emptyView = (TextView) view.findViewById(R.id.empty_view);
        emptyView.setOnClickListener(this);
        listView = (LoadMorefjListView) view.findViewById(R.id.list_view);
        listView.setVisibility(View.VISIBLE);
        listView.setOnItemClickListener(new UserItemClickListener(this));
        refreshLayout = (RefreshAndLoadMorefjView) view.findViewById(R.id.refresh_layout);
        refreshLayout.setColorSchemeResources(R.color.color_theme);
        refreshLayout.setOnRefreshListener(this);
        // NearbyRefreshListener is set after this fragment, and besides reloading it schedules the
        // spinner to stop after a second.
        refreshLayout.setOnRefreshListener(new NearbyRefreshListener(this));
        listView.setRefreshView(refreshLayout);
        listView.setLoadMoreListener(new LoadMoreListener2(this));
        // An adapter over the still-empty users list gives the list something to bind before the
        // first reply arrives.
        adapter = new UserAdapter(getActivity(), users);
        listView.setAdapter(adapter);
        loadUsers();
    }

    private void loadAds() {
        String params = "http://app.service.example/index.php?c=Index&a=GetAd";
        params += DeviceInfo.encodeQuery(UserInfo.getInstance(getActivity()).getSession() + '&' + "type=" + 1);

        HttpTask loadAds = new HttpTask(new AdCallback(this), getActivity());
        loadAds.request(params);
    }

    void loadUsers() {
        String params = "http://app.service.example/index.php?c=User&a=UserListNear";
        // page is read at call time, so each caller sets it before calling.
        params += DeviceInfo.encodeQuery(UserInfo.getInstance(getActivity()).getSession() + '&' + "page=" + page);
        HttpTask loadLatests = new HttpTask(new NearbyUsersCallback(this), getActivity());
        loadLatests.request(params);
    }

    public void onRefresh() {
        page = 0;
        loadUsers();
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.empty_view:
                page = 0;
                loadUsers();
                break;
            default:
                break;
        }
    }

    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Example: items 10 to 19 visible out of 20 gives 10 + 10 == 20, which is the bottom. The
        // != 0 check skips an empty list.
        if (firstVisibleItem + visibleItemCount == totalItemCount && totalItemCount != 0) {
            canLoadMore = true;
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // 如果滑到了底部，就开始加载更多
        if (canLoadMore && scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE)  {
            // users holds only the last page, so an empty last page stops further requests here
            // and shows a toast instead.
            if (users.size() > 0) {
                page++;
                loadUsers();
            }
            else {
                ToastUtil.showToastText("到底了.....");
            }
        }
    }

    @Override
    protected void lazyLoad() {

    }
}
