/*
 * Shows the about screen. onCreate inflates the layout before initViews runs, since every
 * findViewById lookup depends on that layout. initViews sets the title, the version text and the
 * footer from BaseActivity.getPhoneOrDefault. It also registers this activity as the click
 * listener for the back, safety and help buttons. onClick maps those three view ids to closing the
 * screen or opening the safety or help centre.
 */
package com.example.ailpro.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.ailpro.R;
import com.example.ailpro.util.AppUtils;

public class AboutActivity extends BaseActivity implements OnClickListener {

	private ImageView backButton;
	private TextView titleView;
	private ImageView helpCenterButton;
	private ImageView safeCenterButton;
	private TextView footerView;
	private TextView versionView;
	LinearLayout contentLayout;
	/**
	 * 加载控件
	 */
	private void initViews() {
		contentLayout = (LinearLayout) findViewById(R.id.main_content);
		backButton = (ImageView) findViewById(R.id.main_top_left);
		backButton.setOnClickListener(this);
		titleView = (TextView) findViewById(R.id.main_top_title);
		versionView = (TextView) findViewById(R.id.version_text);
		footerView = (TextView) findViewById(R.id.footer_text);
		titleView.setText("关于泡友约会");
		// The installed version gets a leading "V", so a version name of 2.1 is shown as V2.1.
		versionView.setText("V" + AppUtils.getAppVersion(this));
		safeCenterButton = (ImageView) findViewById(R.id.aboutlayout_safe);
		helpCenterButton = (ImageView) findViewById(R.id.aboutlayout_help);
		safeCenterButton.setOnClickListener(this);
		helpCenterButton.setOnClickListener(this);
		footerView.setText(BaseActivity.getPhoneOrDefault(this));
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
		case R.id.aboutlayout_safe:
			Intent safeIntent=new Intent(this,SafeCenterActivity.class);
			startActivity(safeIntent);
			break;
		case R.id.aboutlayout_help:
			Intent helpIntent=new Intent(this,HelpCenterActivity.class);
			startActivity(helpIntent);
			break;

		// Clicks from any other view reach this branch and do nothing.
		default:
			break;
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ailp_about);
		initViews();
	}

}
