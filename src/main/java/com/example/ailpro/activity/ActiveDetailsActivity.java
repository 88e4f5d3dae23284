/*
 * Shows one activity's details and whether signup is still open. onCreate reads the "id" extra
 * before initViews and loadDetails, so the type=2 request carries that id. A cancelable loading
 * dialog shows while the request runs, and ActiveDetailsCallback receives the reply. A Handler
 * bound to this instance is created along with it, and activity holds the details.
 * updateSignupState compares the signup end time in activity with the current time and sets
 * signupOpen and the button to match. Signup clicks go to EnterActiveClickListener.
 */
package com.example.ailpro.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.cynonex.util.HttpTask;

import com.example.ailpro.R;
import com.example.ailpro.model.UserInfo;
import com.example.ailpro.model.Xiang;
import com.example.ailpro.view.LoadingHelper;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ActiveDetailsActivity extends BaseActivity implements OnClickListener {

	private ImageView backButton;
	private TextView titleView;
	LinearLayout extraLayout;
	ImageView coverImage;
	TextView organizerView;
	TextView startTimeView;
	TextView endTimeView;
	TextView locationView;
	TextView feeView;
	private Button signupButton;
	TextView countView;
	
	String activityId;
	/**
	 * Current details; updateSignupState reads the signup end time from this object.
	 */
	Xiang activity = new Xiang();
	/**
	 * Starts true; updateSignupState sets it from the deadline each time it parses one.
	 */
	boolean signupOpen = true;
	Handler handler = new ActiveDetailsHandler(this);
	/**
	 * 加载控件
	 */
	private void initViews() {
		backButton = (ImageView) findViewById(R.id.main_top_left);
		backButton.setOnClickListener(this);
		titleView = (TextView) findViewById(R.id.main_top_title);
		
		titleView.setText("活动详情");
		coverImage = (ImageView) findViewById(R.id.active_image);
		organizerView = (TextView) findViewById(R.id.active_organizer);
		startTimeView = (TextView) findViewById(R.id.active_times);
		endTimeView = (TextView) findViewById(R.id.active_timee);
		locationView = (TextView) findViewById(R.id.active_location);
		feeView = (TextView) findViewById(R.id.active_fee);
		signupButton = (Button) findViewById(R.id.active_enter);
		countView =  (TextView) findViewById(R.id.active_count);
		countView =  (TextView) findViewById(R.id.active_count);
		countView =  (TextView) findViewById(R.id.active_count);
		countView =  (TextView) findViewById(R.id.active_count);
		countView =  (TextView) findViewById(R.id.active_count);
		extraLayout = (LinearLayout) findViewById(R.id.active_extra);
		// Signup clicks use their own listener, so onClick below only has to handle the back
		// button.
		signupButton.setOnClickListener(new EnterActiveClickListener(this));
	}
	
	/**
	 * Package-visible, so classes in this package can call it; it re-derives both signupOpen and
	 * the button look from the current details.
	 */
	final void updateSignupState() {
		// The deadline string must match this pattern exactly: year-month-day, then
		// hour:minute:second on a 24-hour clock.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		try {
			Date signupEnd = sdf.parse(activity.getSign_etime());
			long endTime = signupEnd.getTime();
			
			// Signup counts as open only while now is strictly before the deadline; at the exact
			// deadline millisecond it is already closed.
			if (System.currentTimeMillis() < endTime) {
				signupOpen = true;
				signupButton.setBackgroundResource(R.drawable.yellow_button);
				signupButton.setText("我要报名");
			}
			else {
				signupOpen = false;
				signupButton.setBackgroundResource(R.drawable.gray_button);
				signupButton.setText("报名截止");
			}
		} catch (ParseException e) {
			e.printStackTrace();
		}		
       }
	
private void loadDetails(){
	 // The dialog is shown before the request starts, and the user can cancel it.
	 LoadingHelper.showCancelable(this, "拼命加载中...", true);
		HttpTask hdt = new HttpTask(new ActiveDetailsCallback(this), this);
		hdt.execute("http://app.dating.example/index.php?c=Activity&a=XiangQing" + UserInfo.getInstance(this).getSession() + "&type=2&id=" + activityId);
	}

	/**
	 * 点击事件
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
	    case R.id.main_top_left:
			finish();
			break;
	    default:
			break;
		}
		
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ailp_active_details);
		// Read before loadDetails because the request URL embeds it; a missing extra is appended
		// as the text "null".
		activityId = getIntent().getStringExtra("id");
		initViews();
		loadDetails();
	}
}
