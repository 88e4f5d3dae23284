/*
 * Shows one safety tip chosen by the menu screen. onCreate reads the title, type and index extras,
 * then builds the views. describeType sets the heading from type and returns the tip text for
 * typeIndex from FraudTips.loadTips. Both extras must be read before initViews, because
 * describeType uses them.
 */
package com.example.ailpro.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.cynonex.util.Logger;

import com.example.ailpro.R;
import com.example.ailpro.util.FraudTips;

public class SafeCenterDetailActivity extends BaseActivity implements
		View.OnClickListener {
	private ImageView backButton;
	/**
	 * Zero-based position into the tip list; it defaults to 0 when the index extra is absent.
	 */
	int typeIndex;
	private TextView titleText, contentText;
	private String title, type;

	private void initViews() {
		backButton = (ImageView) findViewById(R.id.details_back);
		backButton.setOnClickListener(this);
		titleText = (TextView) findViewById(R.id.details_title);
		contentText = (TextView) findViewById(R.id.help_details_content);
		// describeType sets the heading and also returns the body text, so titleText must be
		// looked up before this call.
		contentText.setText(describeType());
	}

	// Sets the title for the selected type and returns the tip text at typeIndex.
	private String describeType() {
		// type must be non-null because equals is called on it. A value outside "1" to "21" leaves
		// titleText unchanged while the body is still loaded by index.
		if (type.equals("1"))
			titleText.setText("酒托");
		else if (type.equals("2"))
			titleText.setText("代孕");
		else if (type.equals("3"))
			titleText.setText("花篮托");
		else if (type.equals("4"))
			titleText.setText("钱财诈骗");
		else if (type.equals("5"))
			titleText.setText("经济诈骗");
		else if (type.equals("6"))
			titleText.setText("情感诈骗");
		else if (type.equals("7"))
			titleText.setText("隐私泄露");
		else if (type.equals("8"))
			titleText.setText("其他骗术");
		else if (type.equals("9"))
			titleText.setText("初期联系");
		else if (type.equals("10"))
			titleText.setText("约会见面");
		else if (type.equals("11"))
			titleText.setText("交往期间");
		else if (type.equals("12"))
			titleText.setText("警告");
		else if (type.equals("13"))
			titleText.setText("封号");
		else if (type.equals("14"))
			titleText.setText("报警");
		else if (type.equals("15"))
			titleText.setText("黑名单公告");
		else if (type.equals("16"))
			titleText.setText("举报须知");
		else if (type.equals("17"))
			titleText.setText("投诉举报入口说明");
		else if (type.equals("18"))
			titleText.setText("假冒泡友约会客服电话");
		else if (type.equals("19"))
			titleText.setText("赴异地约会陷入传销窝");
		else if (type.equals("20"))
			titleText.setText("陷入热泡友约会财两空");
		else if (type.equals("21"))
			titleText.setText("帮充话费遇骗子");
		// The heading comes from type, but the text comes from typeIndex. The menu keeps them in
		// step, for example type "3" with index 2.
		return (String) FraudTips.loadTips(this).get(typeIndex);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.details_back:
			finish();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_scam_details);
		// title is only logged; the heading is always set by describeType.
		title = getIntent().getStringExtra("title");
		type = getIntent().getStringExtra("type");
		typeIndex = getIntent().getIntExtra("index", 0);
		Logger.log(TEST_TAG,"title--"+title);
		Logger.log(TEST_TAG,"mtype--"+type);
		Logger.log(TEST_TAG,"index--"+typeIndex);
		initViews();
		
	}
}
