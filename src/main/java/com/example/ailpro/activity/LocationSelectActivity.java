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
import com.example.ailpro.view.wheel.AreaPickerDialog;

/**
 * 征友条件：所在地
 */
public class LocationSelectActivity extends BaseActivity implements OnClickListener {

	@SuppressLint("HandlerLeak")
	Handler handler = new LocationSelectHandler(this);
	UserInfo userInfo;
	private ImageView backButton;
	private TextView titleView;
	private LinearLayout valueLayout;

	private void initViews() {
		userInfo = UserInfo.getInstance(this);
		backButton = (ImageView) findViewById(R.id.header_left_view);
		backButton.setOnClickListener(this);
		titleView = (TextView) findViewById(R.id.header_title_view);
		titleView.setText("所在地");
		valueLayout = (LinearLayout) findViewById(R.id.select_value_layout);
		valueLayout.setOnClickListener(this);
	}

	private void showPicker() {
		new AreaPickerDialog(this, handler).loadMenu(222);
	}

	/**
	 * "省-省id-市-市id-区-区id"，只取省id
	 */
	void saveChoice(String area) {
		userInfo.setProvince(area.split("-")[1]);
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
