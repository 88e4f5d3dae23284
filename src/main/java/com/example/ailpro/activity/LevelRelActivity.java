/*
 * Shows the credibility screen: five status rows (phone, ID card, education, car, property), each
 * with an icon and status text, plus a rating bar whose stars count the verified rows. initViews
 * reads the UserInfo singleton, and refreshCertificationStatus sets each row and adds one to score
 * per verified item. The rating is then applied and score reset. Clickable items and the medal
 * badge open detail activities, and pull-to-refresh calls BaseActivity.loginWithHandler with
 * refreshHandler. initViews runs from both onCreate and onResume, so the screen is rebuilt each
 * time it returns to the foreground.
 */
package com.example.ailpro.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.ailpro.R;
import com.example.ailpro.model.UserInfo;
import cn.cynonex.util.Logger;

public class LevelRelActivity extends BaseActivity implements
		OnRefreshListener, OnClickListener {

	private ImageView backButton;
	private TextView titleText;

	LinearLayout identityItem, moneyItem, phoneItem, educationItem, carItem;

	TextView idCardStatusText, mobileStatusText, carStatusText,
			propertyStatusText, schoolStatusText;

	ImageView rankBadge, mobileIcon, idCardIcon, schoolIcon, carIcon,
			propertyIcon;

	RatingBar ratingBar;

	/**
	 * Count of verified items, from 0 to 5, built up by refreshCertificationStatus and reset to 0
	 * right after it is applied to the rating bar.
	 */
	int score = 0;

	UserInfo userInfo;

	SwipeRefreshLayout refreshLayout;

	/**
	 * Handler passed to loginWithHandler on pull-to-refresh.
	 */
	private Handler refreshHandler = new LevelRelHandler(this);

	/**
	 * Rebuilds all views and listeners from the current UserInfo; it runs on every onCreate and
	 * onResume, so it must leave score at 0 for the next pass.
	 */
	final void initViews() {
		this.userInfo = UserInfo.getInstance(this);
		Logger.log(BaseActivity.TAG_BASE, "info--"
				+ this.userInfo.toString());
		this.backButton = (ImageView) findViewById(R.id.iv_mz_close);
		this.backButton.setOnClickListener(this);
		this.titleText = (TextView) findViewById(R.id.tv_title);
		this.titleText.setText("诚信体系");
		this.identityItem = ((LinearLayout) findViewById(R.id.ll_sf_level));
		this.moneyItem = ((LinearLayout) findViewById(R.id.ll_money_level));
		this.phoneItem = ((LinearLayout) findViewById(R.id.ll_phone_level));
		this.educationItem = ((LinearLayout) findViewById(R.id.ll_educatiron_level));
		this.carItem = ((LinearLayout) findViewById(R.id.ll_car_level));
		this.identityItem.setOnClickListener(this);
		this.moneyItem.setOnClickListener(this);
		this.phoneItem.setOnClickListener(this);
		this.educationItem.setOnClickListener(this);
		this.carItem.setOnClickListener(this);

		this.rankBadge = ((ImageView) findViewById(R.id.iv_rand_badge));
		Glide.with(this).load(R.drawable.medal).centerCrop()
				.into(this.rankBadge);
		this.rankBadge.setOnClickListener(this);

		this.mobileIcon = ((ImageView) findViewById(R.id.iv_phone_img));
		this.idCardIcon = ((ImageView) findViewById(R.id.iv_idcard_img));
		this.schoolIcon = ((ImageView) findViewById(R.id.iv_edu_img));
		this.carIcon = ((ImageView) findViewById(R.id.iv_car_img));
		this.propertyIcon = ((ImageView) findViewById(R.id.iv_godhouse_img));
		this.mobileStatusText = ((TextView) findViewById(R.id.iv_mobile_status));
		this.idCardStatusText = ((TextView) findViewById(R.id.iv_idcard_status));
		this.schoolStatusText = ((TextView) findViewById(R.id.iv_edu_status));
		this.carStatusText = ((TextView) findViewById(R.id.iv_car_status));
		this.propertyStatusText = ((TextView) findViewById(R.id.iv_property_status));

		// Must run before the rating bar is set, since it produces score; with phone and ID card
		// verified and the rest not, score is 2 and the bar shows 2.
		refreshCertificationStatus();

		this.ratingBar = ((RatingBar) findViewById(R.id.ratingBar));

		this.ratingBar.setRating(this.score);
		// Resetting here keeps the next pass from adding to the previous count; without it, each
		// onResume would raise the rating again by the verified count.
		this.score = 0;

		this.refreshLayout = ((SwipeRefreshLayout) findViewById(R.id.sr_rank));
		this.refreshLayout.setColorSchemeResources(R.color.pink);
		this.refreshLayout.setOnRefreshListener(this);

	}

	/**
	 * Status codes differ by row: for phone, "1" is verified, "0" unverified and anything else
	 * pending; for ID card, school, car and property, "1" is verified, "2" pending and anything
	 * else unverified. Verified rows use #ff7a7a text and the others #999999.
	 */
	private void refreshCertificationStatus() {
		// Any exception, such as a null status, skips the remaining rows; rows handled before it
		// keep their images and their points in score.
		try {
			if (this.userInfo.getMobile_no_achieve().equals("1")) {
				this.mobileIcon.setImageResource(R.drawable.personal_rz_icon6);
				this.mobileStatusText.setText("已认证");
				this.mobileStatusText
						.setTextColor(Color.parseColor("#ff7a7a"));
				this.score += 1;
			} else if (this.userInfo.getMobile_no_achieve().equals("0")) {
				this.mobileIcon.setImageResource(R.drawable.personal_rz_icon7);
				this.mobileStatusText.setText("未认证");
				this.mobileStatusText
						.setTextColor(Color.parseColor("#999999"));
			} else {
				this.mobileIcon.setImageResource(R.drawable.personal_rz_icon7);
				this.mobileStatusText.setText("审核中");
				this.mobileStatusText
						.setTextColor(Color.parseColor("#999999"));
			}

			if (this.userInfo.getIdcard_achieve().equals("1")) {
				this.idCardIcon.setImageResource(R.drawable.personal_rz_icon3);
				this.idCardStatusText.setText("已认证");
				this.idCardStatusText.setTextColor(Color.parseColor("#ff7a7a"));

				this.score += 1;
			} else if (this.userInfo.getIdcard_achieve().equals("2")) {
				this.idCardIcon.setImageResource(R.drawable.personal_rz_icon5);
				this.idCardStatusText.setText("审核中");
				this.idCardStatusText.setTextColor(Color.parseColor("#999999"));
			} else {
				this.idCardIcon.setImageResource(R.drawable.personal_rz_icon5);
				this.idCardStatusText.setText("未认证");
				this.idCardStatusText.setTextColor(Color.parseColor("#999999"));
			}

			if (this.userInfo.getSchool_achieve().equals("1")) {
				this.schoolIcon.setImageResource(R.drawable.personal_rz_icon10);
				this.schoolStatusText.setText("已认证");
				this.schoolStatusText.setTextColor(Color.parseColor("#ff7a7a"));
				this.score += 1;
			} else if (this.userInfo.getSchool_achieve().equals("2")) {
				this.schoolIcon.setImageResource(R.drawable.personal_rz_icon9);
				this.schoolStatusText.setText("审核中");
				this.schoolStatusText.setTextColor(Color.parseColor("#999999"));
			} else {
				this.schoolIcon.setImageResource(R.drawable.personal_rz_icon9);
				this.schoolStatusText.setText("未认证");
				this.schoolStatusText.setTextColor(Color.parseColor("#999999"));
			}
			if (this.userInfo.getCar_achieve().equals("1")) {
				this.carIcon.setImageResource(R.drawable.personal_rz_icon1);
				this.carStatusText.setText("已认证");
				this.carStatusText.setTextColor(Color.parseColor("#ff7a7a"));
				this.score += 1;
			} else if (this.userInfo.getCar_achieve().equals("2")) {
				this.carIcon.setImageResource(R.drawable.personal_rz_icon);
				this.carStatusText.setText("审核中");
				this.carStatusText.setTextColor(Color.parseColor("#999999"));
			} else {
				this.carIcon.setImageResource(R.drawable.personal_rz_icon);
				this.carStatusText.setText("未认证");
				this.carStatusText.setTextColor(Color.parseColor("#999999"));
			}
			if (this.userInfo.getProperty_achieve().equals("1")) {
				this.propertyIcon.setImageResource(R.drawable.personal_rz_icon2);
				this.propertyStatusText.setText("已认证");
				this.propertyStatusText
						.setTextColor(Color.parseColor("#ff7a7a"));
				this.score += 1;
			} else if (this.userInfo.getProperty_achieve().equals("2")) {
				this.propertyIcon
						.setImageResource(R.drawable.personal_rz_icon4);
				this.propertyStatusText.setText("审核中");
				this.propertyStatusText
						.setTextColor(Color.parseColor("#999999"));
			} else {
				this.propertyIcon
						.setImageResource(R.drawable.personal_rz_icon4);
				this.propertyStatusText.setText("未认证");
				this.propertyStatusText
						.setTextColor(Color.parseColor("#999999"));
			}
		} catch (Exception e) {

		}
	}

	@Override
	public void onClick(View v) {
		// Each clickable row opens its own detail screen, and the medal badge opens JzLiActivity.
		switch (v.getId()) {
		case R.id.iv_mz_close:
			finish();
			break;
		case R.id.ll_sf_level:
			Intent sfRIntent = new Intent(this, SfRelActivity.class);
			startActivity(sfRIntent);
			break;
		case R.id.ll_money_level:
			Intent moneyRelIntent = new Intent(this, MoneyRelActivity.class);
			startActivity(moneyRelIntent);
			break;
		case R.id.ll_educatiron_level:
			Intent edIntent = new Intent(this, XlRelActivity.class);
			startActivity(edIntent);
			break;
		case R.id.ll_car_level:
			 Intent carIntent = new Intent(this, CarRelActivity.class);
			 startActivity(carIntent);
			break;
		case R.id.ll_phone_level:
			Intent phoneIntent = new Intent(this, PhoneRelActivity.class);
			startActivity(phoneIntent);
			break;
		case R.id.iv_rand_badge:
			Intent jzlIntent = new Intent(this, JzLiActivity.class);
			startActivity(jzlIntent);
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_level_relation);
		initViews();
	}

	@Override
	public void onRefresh() {
		BaseActivity.loginWithHandler(this, this.refreshHandler);
		// The spinner is cleared as soon as loginWithHandler returns.
		this.refreshLayout.setRefreshing(false);
	}

	@Override
	protected void onResume() {
		// Rebuilds before super.onResume so statuses changed on detail screens show on return; for
		// the first show, onCreate has already run initViews once.
		initViews();
		super.onResume();
	}
}
