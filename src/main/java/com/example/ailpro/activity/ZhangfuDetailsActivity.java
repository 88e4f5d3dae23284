/*
 * Shows the stored balance and score and a paged list of account records fetched from the server.
 * loadPayments requests the current page, appends the parsed Account records to records and sets a
 * new AccountListAdapter. When the list has been scrolled to its end and comes to rest, the scroll
 * callbacks raise page and call loadPayments again. The cash button is wired to GetCashActivity
 * but hidden.
 */
package com.example.ailpro.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.example.ailpro.R;
import com.example.ailpro.adapter.AccountListAdapter;
import com.example.ailpro.model.Account;
import com.example.ailpro.model.UserInfo;
import com.example.ailpro.util.ToastUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import cn.cynonex.util.HttpCallback2;
import cn.cynonex.util.HttpTask;

import java.util.ArrayList;
import java.util.List;

/**
 * 账户明细
 * 
 */
public class ZhangfuDetailsActivity extends BaseActivity implements
		OnClickListener, OnScrollListener {
	private ImageView backButton;
	private TextView titleView;
	TextView scoreView;
	TextView moneyView;
	ListView listView;
	AccountListAdapter adapter;
	/**
	 * Holds every page loaded so far. Each reply appends to it and the whole list is bound again.
	 */
	List records = new ArrayList();
	UserInfo userInfo;
	/**
	 * Zero-based page number sent to the server; only scrolling raises it and nothing resets it.
	 */
	int page = 0;
	private TextView cashButton;
	TextView countView;

	private void initViews() {
		backButton = (ImageView) findViewById(R.id.title_back_view);
		backButton.setOnClickListener(this);
		titleView = (TextView) findViewById(R.id.header_title_view);
		titleView.setText("账户明细");
		scoreView = (TextView) findViewById(R.id.my_jfen_text_view);
		moneyView = (TextView) findViewById(R.id.my_yue_text_view);
		listView = (ListView) findViewById(R.id.list_view);

		listView.setOnScrollListener(this);
		cashButton = (TextView) findViewById(R.id.title_right_text_view);
		countView = (TextView) findViewById(R.id.my_jfen_count_text_view);
		cashButton.setText("提现");
		cashButton.setOnClickListener(this);
		cashButton.setVisibility(View.GONE);
		moneyView.setText(userInfo.getMoney());
		scoreView.setText(userInfo.getScore());
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_count_details);
		// userInfo must be set before initViews, which reads money and score from it.
		userInfo = UserInfo.getInstance(this);
		initViews();
		loadPayments();
	}

	private void loadPayments() {
		String url = "http://api.datingsite.example/index.php?c=Payment&a=PaymentList"
				+ UserInfo.getInstance(this).getSession() + "&page=" + page;
		HttpTask t = new HttpTask(new HttpCallback2() {

			@Override
			public void onResponse(String s) {
				try {
					JSONObject json = new JSONObject(s);
					if (json.getString("resultNo").equals("1")) {
						countView.setText("积分+"
								+ json.getString("jifen_month") + "/月");
						// An empty data array adds nothing but still binds a new adapter. Because
						// records stays non-empty, later scrolls to the end keep requesting the
						// next page.
						JSONArray data = json.getJSONArray("data");
						for (int i = 0; i < data.length(); i++) {
							JSONObject record = data.getJSONObject(i);
							records.add(new Account(record));
						}
						adapter = new AccountListAdapter(
								ZhangfuDetailsActivity.this, records);
						listView.setAdapter(adapter);
					} else {
						ToastUtil.showToastText(json.getString("resultInfo"));
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}, this);
		t.request(url);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_back_view:
			finish();
			break;
		case R.id.title_right_text_view:

			Intent intent = new Intent(this, GetCashActivity.class);
			startActivity(intent);
			break;
		default:
			break;
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		// Flags the end of the list when the last visible row is the last item, e.g. first 5 +
		// visible 10 == total 15; an empty list never sets the flag.
		if (firstVisibleItem + visibleItemCount == totalItemCount
				&& totalItemCount != 0) {
			loadingMore = true;
		}
	}

	private boolean loadingMore;

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// The next page loads only when scrolling stops while the end flag is set and records is
		// not empty. The flag is cleared on every state change, so a scroll that stops short of
		// the end loads nothing.
		if (loadingMore && scrollState == OnScrollListener.SCROLL_STATE_IDLE
				&& records.size() != 0) {
			page++;
			loadPayments();
		}
		loadingMore = false;
	}

}
