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
import com.example.ailpro.util.ValueMapper;
import com.example.ailpro.view.wheel.SingleColumnPickerDialog;

/**
 * 征友条件：学历、收入
 */
public class SingleSelectActivity extends BaseActivity implements OnClickListener {

	@SuppressLint("HandlerLeak")
	Handler handler = new SingleSelectHandler(this);
	UserInfo userInfo;
	private ImageView backButton;
	private TextView titleView;
	private LinearLayout valueLayout;
	int type;

	private void initViews() {
		userInfo = UserInfo.getInstance(this);
		backButton = (ImageView) findViewById(R.id.header_left_view);
		backButton.setOnClickListener(this);
		titleView = (TextView) findViewById(R.id.header_title_view);
		titleView.setText(type == ZhengYouActivity.ITEM_INCOME ? "收入" : "学历");
		valueLayout = (LinearLayout) findViewById(R.id.select_value_layout);
		valueLayout.setOnClickListener(this);
	}

	private void showPicker() {
		if (type == ZhengYouActivity.ITEM_INCOME) {
			new SingleColumnPickerDialog(this, handler, ZhengYouActivity.ITEM_OTHER).show();
		} else {
			new SingleColumnPickerDialog(this, handler, SearchActivity.optionSeven).show();
		}
	}

	void saveChoice(int what, String name) {
		if (what == ZhengYouActivity.ITEM_OTHER) {
			userInfo.setIncome_min(ValueMapper.getIncomeCode(name));
		} else {
			userInfo.setSchool_min(ValueMapper.getEducationCode(name));
		}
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
		type = Integer.parseInt(getIntent().getStringExtra("type"));
		initViews();
		showPicker();
	}
}
