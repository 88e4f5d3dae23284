/*
 * Third step of the question sequence. It reads zy, merry and result from the launching intent and
 * shows an education question built from the profile at index 2 of result. It prepares nextIntent
 * for the interest step, carrying sex, zy, result and merry. Each of the five option layouts gets
 * a listener constructed with this activity.
 */
package com.example.ailpro.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.cynonex.util.Logger;

import com.example.ailpro.R;
import com.example.ailpro.log.ImageLoaderHelper;
import com.example.ailpro.model.UserInfo;
import com.example.ailpro.view.CircleImageView;

public class Requset_More_XlActivity extends RequsetBaseActivity {
	TextView schoolText;
	CircleImageView avatar;
	private LinearLayout optionLayout1, optionLayout2, optionLayout3, optionLayout4, optionLayout5;
	Intent nextIntent;
	String zy, merry, result;

	private void initViews() {
		zy = getIntent().getStringExtra("zy");
		merry = getIntent().getStringExtra("merry");
		// result is forwarded unchanged, so every step parses the same payload, each at its own
		// index.
		result = getIntent().getStringExtra("result");
		Logger.log(TAG_BASE, "zy:---" + zy + "--merry" + merry);
		optionLayout1 = (LinearLayout) findViewById(R.id.request_xl1_layout);
		optionLayout2 = (LinearLayout) findViewById(R.id.request_xl2_layout);
		optionLayout3 = (LinearLayout) findViewById(R.id.request_xl3_layout);
		optionLayout4 = (LinearLayout) findViewById(R.id.request_xl4_layout);
		optionLayout5 = (LinearLayout) findViewById(R.id.request_xl5_layout);
		// nextIntent is complete before any listener is attached; the "xl" extra is not added
		// here.
		nextIntent = new Intent(this, Requset_More_XqActivity.class);
		nextIntent.putExtra("sex", getIntent().getStringExtra("sex"));
		nextIntent.putExtra("zy", zy);
		nextIntent.putExtra("result", result);
		nextIntent.putExtra("merry", merry);
		schoolText = (TextView) findViewById(R.id.request_xl);
		avatar = (CircleImageView) findViewById(R.id.request_header);
		// Index 2 selects this step's profile from result; unlike the marriage step, this setup
		// has no catch around parsing or view lookups.
		UserInfo user = parseUserInfo(result, 2);
		schoolText.setText("我现在在广东," + user.getSchool() + ",我能知道你是什么学历么?");
		ImageLoaderHelper.loadImage(user.getFilename(), avatar, R.drawable.request_me);
		optionLayout1.setOnClickListener(new XlOption1ClickListener(this));
		optionLayout2.setOnClickListener(new XlOption2ClickListener(this));
		optionLayout3.setOnClickListener(new XlOption3ClickListener(this));
		optionLayout4.setOnClickListener(new XlOption4ClickListener(this));
		optionLayout5.setOnClickListener(new XlOption5ClickListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.request_info_xl);
		// Views are looked up only after setContentView has inflated request_info_xl.
		initViews();
	}
}
