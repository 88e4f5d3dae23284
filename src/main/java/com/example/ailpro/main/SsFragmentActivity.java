/*
 * Shows a category list of users picked by the intent extra "type", with a title based on that
 * type and on the user's sex. Each page is requested from the UserListSearch3 endpoint with the
 * session, page and type, and responses are handled by ListResultCallback. Refresh and the search
 * button reload from page 0, and scrolling to the end and going idle loads the next page.
 */
package com.example.ailpro.main;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.example.ailpro.R;
import com.example.ailpro.adapter.SsUserAdapter;
import com.example.ailpro.activity.BaseActivity;
import com.example.ailpro.model.UserInfo;
import com.example.ailpro.util.ToastUtil;

import cn.cynonex.util.DeviceInfo;
import cn.cynonex.util.HttpTask;

import java.util.ArrayList;
import java.util.List;

public class SsFragmentActivity extends BaseActivity implements OnRefreshListener, View.OnClickListener, AbsListView.OnScrollListener {
    private ImageView backButton;
    ListView listView;
    SwipeRefreshLayout refreshLayout;
    View loadingFooter;
    SsUserAdapter adapter;
    /**
     * Zero-based page sent with each request; reset to 0 on refresh or search, incremented on
     * scroll-to-end.
     */
    int page = 0;
    String url = "";
    List cache = new ArrayList();
    List items;
    private TextView titleText;
    /**
     * Set when the last row is visible, then consumed and cleared in onScrollStateChanged.
     */
    private boolean canLoadMore;
    TextView searchButton;
    boolean flag = true;
    List unusedList = new ArrayList();
    private String type = "";
    Handler handler = new SsHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.ss_fragment);
        // The category code used for the title and for every request.
        type = getIntent().getStringExtra("type");
        initViews();
        loadData();
    }

    private void loadData() {
        replaceEmojiTags(type);
    }

    private void initViews() {
        titleText = (TextView) findViewById(R.id.title_text);
        // Types "7" and "8" get the same title for both sexes; "9" gets a title only when sex is
        // "1", "11" only otherwise, and "10" gets a different title for each.
        if (type.equals("7")) {
            titleText.setText("最新注册");
        }
        if (type.equals("8")) {
            titleText.setText("同城");
        }
        if (UserInfo.getInstance(this).getSex().equals("1")) {
            if (type.equals("9")) {
                titleText.setText("90后");
            } else if (type.equals("10")) {
                titleText.setText("女神");
            }
        } else {
            if (type.equals("10")) {
                titleText.setText("男神");
            } else if (type.equals("11")) {
                titleText.setText("有车有房");
            }
        }
        searchButton = (TextView) findViewById(R.id.voice_search_button);
        searchButton.setOnClickListener(this);
        listView = (ListView) findViewById(R.id.listview);
        // The loading footer is added below the rows, so it scrolls in at the end of the list.
        loadingFooter = LayoutInflater.from(getApplicationContext()).inflate(R.layout.loading_circle_footer, null);
        listView.setVisibility(View.VISIBLE);
        listView.addFooterView(loadingFooter);
        listView.setOnScrollListener(this);
        backButton = (ImageView) findViewById(R.id.back_button);
        backButton.setOnClickListener(this);
        // Row taps are handled by ItemClickListener.
        listView.setOnItemClickListener(new ItemClickListener(this));
        // 初始化列表下拉刷新
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_container);
        refreshLayout.setColorSchemeResources(R.color.blue_background);
        refreshLayout.setOnRefreshListener(this);
    }

    /**
     * Builds the query from the session, the current page and the given type, encodes it with
     * DeviceInfo.encodeQuery, and sends it.
     */
    private void replaceEmojiTags(String type) {
        String url = "http://app.service.example/index.php?c=User&a=UserListSearch3" + DeviceInfo.encodeQuery(UserInfo.getInstance(this).getSession() + "&"
                + "page=" + page + "&" + "type=" + type);

        HttpTask task = new HttpTask(new ListResultCallback(this), this);
        task.request(url);

        // Stops the refresh spinner as soon as the request has been issued.
        refreshLayout.setRefreshing(false);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The search button restarts the list from page 0.
            case R.id.voice_search_button :
                page = 0;
                replaceEmojiTags(type);
                break;
            case R.id.back_button:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onRefresh() {
        page = 0;
        replaceEmojiTags(type);
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // True only when the last row is in view and the list is not empty.
        if ((firstVisibleItem + visibleItemCount == totalItemCount) && totalItemCount != 0) {
            canLoadMore = true;
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Loads only when scrolling stops at the end, and the flag is cleared after every state
        // change, so each scroll causes at most one request.
        if (canLoadMore && scrollState == SCROLL_STATE_IDLE) {
            if (items.size() > 0) {
                loadingFooter.setVisibility(View.VISIBLE);
                page++;
                replaceEmojiTags(type);
            } else {
                ToastUtil.showToastText("到底了.....");
            }
        }
        canLoadMore = false;
    }

}
