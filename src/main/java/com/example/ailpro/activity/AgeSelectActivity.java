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
 * 征友条件：年龄
 */
public class AgeSelectActivity extends BaseActivity implements OnClickListener {

	@SuppressLint("HandlerLeak")
	Handler handler = new AgeSelectHandler(this);
	UserInfo userInfo;
	private ImageView backButton;
	private TextView titleView;
	private LinearLayout valueLayout;

	private void initViews() {
		userInfo = UserInfo.getInstance(this);
		backButton = (ImageView) findViewById(R.id.header_left_view);
		backButton.setOnClickListener(this);
		titleView = (TextView) findViewById(R.id.header_title_view);
		titleView.setText("年龄");
		valueLayout = (LinearLayout) findViewById(R.id.select_value_layout);
		valueLayout.setOnClickListener(this);
	}

	private void showPicker() {
		new TwoColumnPickerDialog(this, handler, SearchActivity.optionTwo).show();
	}

	/**
	 * 例如 "20-30"，"不限" 记为 0
	 */
	void saveChoice(String range) {
		String[] ages = range.split("-");
		userInfo.setAge_min(ages[0].equals("不限") ? "0" : ages[0]);
		userInfo.setAge_max(ages[1].equals("不限") ? "0" : ages[1]);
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
