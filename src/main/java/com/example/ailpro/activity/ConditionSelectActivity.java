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

/**
 * 征友条件的选择页：打开选择框，选中的值记入 UserInfo，征友条件页返回时显示、保存时上传
 */
abstract class ConditionSelectActivity extends BaseActivity implements OnClickListener {

	@SuppressLint("HandlerLeak")
	Handler handler = new ConditionSelectHandler(this);
	UserInfo userInfo;
	private ImageView backButton;
	private TextView titleView;
	private LinearLayout valueLayout;

	abstract String title();

	abstract void showPicker();

	/**
	 * 选择框发来的消息：what 为选择框的类型，value 为选中的值
	 */
	abstract void saveChoice(int what, String value);

	final void choose(int what, String value) {
		saveChoice(what, value);
		finish();
	}

	private void initViews() {
		userInfo = UserInfo.getInstance(this);
		backButton = (ImageView) findViewById(R.id.header_left_view);
		backButton.setOnClickListener(this);
		titleView = (TextView) findViewById(R.id.header_title_view);
		titleView.setText(title());
		valueLayout = (LinearLayout) findViewById(R.id.select_value_layout);
		valueLayout.setOnClickListener(this);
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
