/*
 * Fourth step of the question sequence. It reads zy, merry, xl and result, then shows an interest
 * question built from the profile at index 3 of result. It prepares nextIntent for the character
 * step, carrying zy, merry, result, xl and sex. Six option layouts get listeners constructed with
 * this activity. scheduleMessage posts to uiHandler, an XqHandler bound to this activity.
 */
package com.example.ailpro.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.cynonex.util.Logger;

import com.example.ailpro.R;
import com.example.ailpro.log.ImageLoaderHelper;
import com.example.ailpro.model.UserInfo;
import com.example.ailpro.view.CircleImageView;

public class Requset_More_XqActivity extends RequsetBaseActivity {
	CircleImageView avatar;
	TextView hobbyText, linkText1, linkText2, linkText3, linkText4, linkText5,
			linkText6;
	LinearLayout optionLayout1, optionLayout2, optionLayout3, optionLayout4,
			optionLayout5, optionLayout6;
	String zy, merry, xl, result;
	Intent nextIntent;
	/**
	 * XqHandler is given this activity, which is why lint's non-static Handler warning is
	 * suppressed.
	 */
	@SuppressLint("HandlerLeak")
	public Handler uiHandler = new XqHandler(this);

	private void initViews() {
		zy = getIntent().getStringExtra("zy");
		merry = getIntent().getStringExtra("merry");
		result = getIntent().getStringExtra("result");
		xl = getIntent().getStringExtra("xl");
		Logger.log(TAG_BASE, "zy:---" + zy + "--merry" + merry + "--xl" + xl);
		optionLayout1 = (LinearLayout) findViewById(R.id.request_xq1);
		optionLayout2 = (LinearLayout) findViewById(R.id.request_xq2);
		optionLayout3 = (LinearLayout) findViewById(R.id.request_xq3);
		optionLayout4 = (LinearLayout) findViewById(R.id.request_xq4);
		optionLayout5 = (LinearLayout) findViewById(R.id.request_xq5);
		optionLayout6 = (LinearLayout) findViewById(R.id.request_xq6);
		// nextIntent carries every answer gathered so far except xq, which is not added at this
		// point.
		nextIntent = new Intent(this, Requset_More_XgActivity.class);
		nextIntent.putExtra("zy", zy);
		nextIntent.putExtra("merry", merry);
		nextIntent.putExtra("result", result);
		nextIntent.putExtra("xl", xl);
		nextIntent.putExtra("sex", getIntent().getStringExtra("sex"));
		linkText1 = (TextView) findViewById(R.id.tv_a);
		linkText2 = (TextView) findViewById(R.id.tv_b);
		linkText3 = (TextView) findViewById(R.id.tv_c);
		linkText4 = (TextView) findViewById(R.id.tv_d);
		linkText5 = (TextView) findViewById(R.id.tv_e);
		// linkText6 is bound to request_txf2, not to another tv_ id like the five before it.
		linkText6 = (TextView) findViewById(R.id.request_txf2);
		hobbyText = (TextView) findViewById(R.id.request_xq);
		avatar = (CircleImageView) findViewById(R.id.request_header);
		// Index 3 selects this step's profile from the shared result payload.
		UserInfo user = parseUserInfo(result, 3);
		hobbyText.setText("我今年27岁,喜欢" + user.getHobby() + ",你平时有什么兴趣爱好呀?");
		ImageLoaderHelper.loadImage(user.getFilename(), avatar, R.drawable.request_me);
		optionLayout1.setOnClickListener(new XqItem1ClickListener(this));
		optionLayout2.setOnClickListener(new XqItem2ClickListener(this));
		optionLayout3.setOnClickListener(new XqItem3ClickListener(this));
		optionLayout4.setOnClickListener(new XqItem4ClickListener(this));
		optionLayout5.setOnClickListener(new XqItem5ClickListener(this));
		optionLayout6.setOnClickListener(new XqItem6ClickListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.request_info_xq);
		initViews();
	}

	/**
	 * Passes uiHandler and 1000 as the delay argument to BaseActivity.postDelayedTask.
	 */
	void scheduleMessage(int delaySecond) {
		BaseActivity.postDelayedTask(uiHandler, 1000);
	}
}
