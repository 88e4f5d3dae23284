package com.example.ailpro.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.ailpro.R;
import com.example.ailpro.model.UserInfo;
import com.example.ailpro.view.wheel.TwoColumnPickerDialog;

/**
 * 征友条件：身高
 */
public class HeightSelectActivity extends BaseActivity implements OnClickListener {

	@SuppressLint("HandlerLeak")
	Handler handler = new HeightSelectHandler(this);
	UserInfo userInfo;
	private ImageView backButton;
	private TextView titleView;
	private LinearLayout valueLayout;

	private void initViews() {
		userInfo = UserInfo.getInstance(this);
		backButton = (ImageView) findViewById(R.id.header_left_view);
		backButton.setOnClickListener(this);
		titleView = (TextView) findViewById(R.id.header_title_view);
		titleView.setText("身高");
		valueLayout = (LinearLayout) findViewById(R.id.select_value_layout);
		valueLayout.setOnClickListener(this);
	}

	private void showPicker() {
		new TwoColumnPickerDialog(this, handler, SearchActivity.optionThree).show();
	}

	/**
	 * 例如 "160-175"，"不限" 记为 0
	 */
	void saveChoice(String range) {
		String[] heights = range.split("-");
		userInfo.setHeight_min(heights[0].equals("不限") ? "0" : heights[0]);
		userInfo.setHeight_max(heights[1].equals("不限") ? "0" : heights[1]);
		finish();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.header_left_view:
			finish();
			break;
		case R.id.select_value_layout:
			showPicker();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.zhengyou_select);
		initViews();
		showPicker();
	}
}
