package com.example.ailpro.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Chat list that loads earlier messages: pulled down past its header at the top, it shows a
 * progress row and calls the refresh listener until stopRefresh.
 */
public class DropdownListView extends ListView {

	private static final int STATE_NORMAL = 0;
	private static final int STATE_PULL = 1;
	private static final int STATE_RELEASE = 2;
	private static final int STATE_REFRESHING = 3;

	private LinearLayout headerView;
	private ProgressBar headerProgress;
	private TextView headerText;
	private int refreshHeight;
	private int state = STATE_NORMAL;
	private float lastY = -1;
	private SimpleCallback refreshListener;

	public DropdownListView(Context context) {
		super(context);
		init(context);
	}

	public DropdownListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public DropdownListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	private void init(Context context) {
		refreshHeight = (int) (50 * getResources().getDisplayMetrics().density);
		headerView = new LinearLayout(context);
		headerView.setOrientation(LinearLayout.HORIZONTAL);
		headerView.setGravity(Gravity.CENTER);
		headerProgress = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
		headerProgress.setVisibility(GONE);
		headerView.addView(headerProgress);
		headerText = new TextView(context);
		headerText.setPadding(refreshHeight / 5, 0, 0, 0);
		headerView.addView(headerText);
		headerView.setLayoutParams(new AbsListView.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, 0));
		addHeaderView(headerView, null, false);
	}

	public void setOnRefreshListener(SimpleCallback listener) {
		this.refreshListener = listener;
	}

	public void setChatAdapter(ListAdapter adapter) {
		setAdapter(adapter);
	}

	/**
	 * Ends the loading row started by a pull.
	 */
	public void stopRefresh() {
		state = STATE_NORMAL;
		headerProgress.setVisibility(GONE);
		setHeaderHeight(0);
	}

	private void setHeaderHeight(int height) {
		ViewGroup.LayoutParams lp = headerView.getLayoutParams();
		lp.height = height < 0 ? 0 : height;
		headerView.setLayoutParams(lp);
	}

	private void updateState(int newState) {
		state = newState;
		if (state == STATE_PULL) {
			headerText.setText("下拉加载更多");
		} else if (state == STATE_RELEASE) {
			headerText.setText("松开加载更多");
		} else if (state == STATE_REFRESHING) {
			headerText.setText("正在加载...");
			headerProgress.setVisibility(VISIBLE);
			setHeaderHeight(refreshHeight);
		}
	}

	@Override
	@SuppressLint("ClickableViewAccessibility")
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			lastY = ev.getRawY();
			break;
		case MotionEvent.ACTION_MOVE:
			if (lastY < 0) {
				lastY = ev.getRawY();
			}
			float pulled = (ev.getRawY() - lastY) / 2;
			if (state != STATE_REFRESHING && getFirstVisiblePosition() == 0 && pulled > 0) {
				setHeaderHeight((int) pulled);
				updateState(pulled >= refreshHeight ? STATE_RELEASE : STATE_PULL);
				setSelection(0);
				return true;
			}
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			lastY = -1;
			if (state == STATE_RELEASE && ev.getActionMasked() == MotionEvent.ACTION_UP) {
				updateState(STATE_REFRESHING);
				if (refreshListener != null) {
					refreshListener.onFinished();
				}
			} else if (state == STATE_PULL || state == STATE_RELEASE) {
				stopRefresh();
			}
			break;
		}
		return super.onTouchEvent(ev);
	}
}
