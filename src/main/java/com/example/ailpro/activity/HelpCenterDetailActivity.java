/*
 * Shows one help answer: the question text comes from the title extra, and the answer comes from a
 * FaqContent lookup chosen by the type extra and the index extra. onCreate must read the extras
 * before calling initViews, because initViews calls loadContent, which reads type and index and
 * replaces the blank header with the category name.
 */
package com.example.ailpro.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.ailpro.R;
import com.example.ailpro.util.FaqContent;

import cn.cynonex.util.Logger;

public class HelpCenterDetailActivity extends BaseActivity implements View.OnClickListener {
	private ImageView backButton;
	private TextView titleView;
	private TextView questionView, contentView;

	private String type;
	private String title;
	/**
	 * Position of the question within its category; it defaults to 0 when the extra is absent.
	 */
	int index;

	private void initViews() {
		backButton = (ImageView) findViewById(R.id.help_back_btn);
		backButton.setOnClickListener(this);
		titleView = (TextView) findViewById(R.id.top_title);
		titleView.setText("");
		questionView = (TextView) findViewById(R.id.help_detail_question);
		contentView = (TextView) findViewById(R.id.help_detail_content);
		questionView.setText(title);
		contentView.setText(loadContent());
	}

	/**
	 * Codes "1" to "7" each pick a header and a FaqContent getter; some getters take this context
	 * and some take only the index. Any other code leaves the header blank and returns the empty
	 * answer. For example, type "3" with index 2 sets the account-password header and returns
	 * getAccountTip(this, 2).
	 */
	private String loadContent() {
		String content = "";
		if (type.equals("1")) {
			titleView.setText("充值服务");
			content = FaqContent.getPaymentTip(this, index);
		} else
		if (type.equals("2")) {
			titleView.setText("消息相关");
			content = FaqContent.getChatTip(index);
		} else
		if (type.equals("3")) {
			titleView.setText("账户密码");
			content = FaqContent.getAccountTip(this, index);
		} else
		if (type.equals("4")) {
			titleView.setText("照片问题");
			content = FaqContent.getPhotoTip(this, index);
		} else
		if (type.equals("5")) {
			titleView.setText("投诉举报");
			content = FaqContent.getBlockTip(index);
		} else
        if (type.equals("6")) {
            titleView.setText("其他问题");
            content = FaqContent.getProfileTip(this, index);
        } else
        if (type.equals("7")) {
            titleView.setText("提现说明");
            content = FaqContent.getWithdrawTip(index);
        }
		return content;
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()) {
		case R.id.help_back_btn:
			finish();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_help_center_detail);
		title = getIntent().getStringExtra("title");
		type = getIntent().getStringExtra("type");
		index = getIntent().getIntExtra("index", 0);
		Logger.log(TEST_TAG, "title--" + title);
		Logger.log(TEST_TAG, "mtype--" + type);
		Logger.log(TEST_TAG, "index--" + index);
		initViews();
	}
}
