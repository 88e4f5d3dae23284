/*
 * First step of the question sequence. It binds six option layouts and prepares nextIntent for the
 * marriage step, carrying only the sex extra. In onCreate it requests the GetAnswer endpoint with
 * the session appended, and ZyResultCallback receives the response. uiHandler is a ZyInfoHandler
 * bound to this activity.
 */
package com.example.ailpro.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.cynonex.util.HttpTask;

import com.example.ailpro.R;
import com.example.ailpro.model.UserInfo;
import com.example.ailpro.view.CircleImageView;

public class Requset_More_ZyActivity extends RequsetBaseActivity {
	TextView titleText;
	CircleImageView avatar;
	/**
	 * Starts as an empty string rather than null.
	 */
	String answerText = "";
	private LinearLayout optionLayout1;
	private LinearLayout optionLayout2;
	private LinearLayout optionLayout3;
	private LinearLayout optionLayout4;
	private LinearLayout optionLayout5;
	private LinearLayout optionLayout6;
	Intent nextIntent;
	@SuppressLint("HandlerLeak")
	public Handler uiHandler = new ZyInfoHandler(this);

	private void initViews() {
		// optionLayout4 holds request_zy6 and optionLayout5 holds request_zy5. Each gets the
		// listener named for its id, so a field's number does not always match its option's
		// number.
		optionLayout1 = (LinearLayout) findViewById(R.id.request_zy2);
		optionLayout2 = (LinearLayout) findViewById(R.id.request_zy3);
		optionLayout3 = (LinearLayout) findViewById(R.id.request_zy4);
		optionLayout4 = (LinearLayout) findViewById(R.id.request_zy6);
		optionLayout5 = (LinearLayout) findViewById(R.id.request_zy5);
		optionLayout6 = (LinearLayout) findViewById(R.id.request_zy7);
		titleText = (TextView) findViewById(R.id.request_info);
		avatar = (CircleImageView) findViewById(R.id.request_header);
		// Only sex is put here; zy and result are not yet added to nextIntent.
		nextIntent = new Intent(this, Requset_More_MerryActivity.class);
		nextIntent.putExtra("sex", getIntent().getStringExtra("sex"));
		optionLayout1.setOnClickListener(new ZyOption2ClickListener(this));
		optionLayout2.setOnClickListener(new ZyOption3ClickListener(this));
		optionLayout3.setOnClickListener(new ZyOption4ClickListener(this));
		optionLayout4.setOnClickListener(new ZyOption6ClickListener(this));
		optionLayout5.setOnClickListener(new ZyOption5ClickListener(this));
		optionLayout6.setOnClickListener(new ZyOption7ClickListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.request_info_zy);
		initViews();
		// loadAnswers runs after initViews, so the views and nextIntent are already set when the
		// request starts.
		loadAnswers();
	}

	private void loadAnswers() {
		// The session string is appended directly to the URL without encoding, unlike the Answer
		// request in the character step, which passes it through DeviceInfo.encodeQuery.
		new HttpTask(new ZyResultCallback(this), this)
				.request("http://app.service.example/index.php?c=User&a=GetAnswer"
						+ UserInfo.getInstance(this).getSession());
	}

}
