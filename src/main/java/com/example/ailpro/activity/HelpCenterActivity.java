/*
 * Shows a fixed menu of six help categories and opens HelpCenterListActivity with the chosen
 * category as a string type extra, "1" through "6" in button order. initViews registers this
 * activity as the click listener of every button, and onClick maps each view id to its code. The
 * list and detail screens branch on the same codes and also accept "7", which this menu never
 * sends.
 */
package com.example.ailpro.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.ailpro.R;

public class HelpCenterActivity extends BaseActivity implements View.OnClickListener {
	private ImageView backButton;
	private TextView titleView;
    private Button rechargeButton, messageButton, accountButton, photoButton,
	reportButton, otherButton;

	private void initViews() {
		backButton = (ImageView) findViewById(R.id.help_back_btn);
		backButton.setOnClickListener(this);
		titleView = (TextView) findViewById(R.id.top_title);
		titleView.setText("帮助中心");
		rechargeButton = (Button) findViewById(R.id.help_recharge);
		messageButton = (Button) findViewById(R.id.help_message);
		accountButton = (Button) findViewById(R.id.help_account);
		rechargeButton.setOnClickListener(this);
		messageButton.setOnClickListener(this);
		accountButton.setOnClickListener(this);
		photoButton = (Button) findViewById(R.id.help_photo);
        reportButton = (Button) findViewById(R.id.help_report);
		otherButton = (Button) findViewById(R.id.help_other);
		photoButton.setOnClickListener(this);
        reportButton.setOnClickListener(this);
		otherButton.setOnClickListener(this);
	}

	/**
	 * Each tap starts a new list screen. The type string must match one of the codes the list
	 * screen tests; any other value leaves that list empty.
	 */
	private void openHelpList(String type) {
		Intent intent = new Intent(this, HelpCenterListActivity.class);
		intent.putExtra("type", type);
		startActivity(intent);
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()) {
		case R.id.help_back_btn:
			finish();
			break;
		case R.id.help_recharge:
			openHelpList("1");
			break;
		case R.id.help_message:
			openHelpList("2");
			break;
		case R.id.help_account:
			openHelpList("3");
			break;
		case R.id.help_photo:
			openHelpList("4");
			break;
		case R.id.help_report:
			openHelpList("5");
			break;
		case R.id.help_other:
			openHelpList("6");
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_help_center);
		initViews();
	}
}
