/*
 * A menu of member-only services: four layouts each open their own activity when tapped, and the
 * back image closes the screen. Every click goes through the single onClick, which switches on the
 * view id.
 */
package com.example.ailpro.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.ailpro.R;

import com.example.ailpro.model.UserInfo;

/**
 * @description 会员专享
 */
public class MemberServiceActivity extends BaseActivity implements View.OnClickListener{

	private ImageView backButton;
	
	private TextView titleView;

	UserInfo userInfo;

	private ImageView hideButton;
	
	private LinearLayout vipZsLayout;
	
	private LinearLayout vipPtLayout;
	
	private LinearLayout yuanFbaoLayout;
	
	private LinearLayout writeMsgLayout;
	
	private void initViews() {
		backButton = (ImageView) findViewById(R.id.back);
		// The title bar's right-hand button gets a listener but is then hidden, so only back and
		// the four layouts respond on this screen.
		hideButton=(ImageView)findViewById(R.id.ha_updata_pwd_button);
		hideButton.setOnClickListener(this);
		titleView = (TextView) findViewById(R.id.title_info);
		titleView.setText("");
		backButton.setImageResource(R.drawable.btn_back);
		backButton.setOnClickListener(this);
		hideButton.setVisibility(View.GONE);
		
		vipZsLayout=(LinearLayout)findViewById(R.id.vipzs_layout);
		vipPtLayout=(LinearLayout)findViewById(R.id.vippt_layout);
		writeMsgLayout=(LinearLayout)findViewById(R.id.writemsg_layout);
		// The view with id email_layout is the one that opens YuanFbaoActivity.
		yuanFbaoLayout=(LinearLayout)findViewById(R.id.email_layout);
		
		vipZsLayout.setOnClickListener(this);
		vipPtLayout.setOnClickListener(this);
		writeMsgLayout.setOnClickListener(this);
		yuanFbaoLayout.setOnClickListener(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_member_service);
		// Loaded before initViews, although the click handling in this file does not use it.
		userInfo = UserInfo.getInstance(this);
		initViews();
	}
	

	@Override
	public void onClick(View v) {
		// One Intent is made per click and only given a target in the cases that start an
		// activity. Ids that match no case do nothing.
		Intent intent=new Intent();
		switch (v.getId()) {
		case R.id.back:
			finish();
			break;
		case R.id.vipzs_layout:
			intent.setClass(MemberServiceActivity.this, VipZsActivity.class);
			startActivity(intent);
			break;
		case R.id.vippt_layout:
			intent.setClass(MemberServiceActivity.this, VipPtActivity.class);
			startActivity(intent);
			break;
		case R.id.writemsg_layout:
			intent.setClass(MemberServiceActivity.this, WriteMsgActivity.class);
			startActivity(intent);
			break;
		case R.id.email_layout:
			intent.setClass(MemberServiceActivity.this, YuanFbaoActivity.class);
			startActivity(intent);
			break;
		}
		
	}
}
