/*
 * Safety-centre menu with a back button and 21 numbered buttons. Clicks on all of them go to this
 * activity's onClick. The back button finishes the activity. Each numbered button calls openDetail
 * with its own number as a string. openDetail starts SafeCenterDetailActivity with that number as
 * "type" and the number minus one as "index", so the detail screen can choose its title and tip
 * text.
 */
package com.example.ailpro.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.ailpro.R;

public class SafeCenterActivity extends BaseActivity implements View.OnClickListener {
	private ImageView backButton;
	private TextView titleText;
	private Button scamButton1, scamButton2, scamButton3, scamButton4,
			scamButton5, scamButton6, scamButton7, scamButton8, scamButton9,
			scamButton10, scamButton11, scamButton12, scamButton13,
			scamButton14, scamButton15, scamButton16, scamButton17,
			scamButton18, scamButton19, scamButton20, scamButton21;

	/**
	 * Every button registers this activity as its listener, so a button missing from onClick's
	 * switch would do nothing when clicked.
	 */
	private void initViews() {
		backButton = (ImageView) findViewById(R.id.details_back);
		backButton.setOnClickListener(this);
		titleText = (TextView) findViewById(R.id.details_title);
		titleText.setText("安全中心");
		scamButton1 = (Button) findViewById(R.id.scam_btn_1);
		scamButton2 = (Button) findViewById(R.id.scam_btn_2);
		scamButton3 = (Button) findViewById(R.id.scam_btn_3);
		scamButton4 = (Button) findViewById(R.id.scam_btn_4);
		scamButton1.setOnClickListener(this);
		scamButton2.setOnClickListener(this);
		scamButton3.setOnClickListener(this);
		scamButton4.setOnClickListener(this);
		scamButton5 = (Button) findViewById(R.id.scam_btn_5);
		scamButton6 = (Button) findViewById(R.id.scam_btn_6);
		scamButton7 = (Button) findViewById(R.id.scam_btn_7);
		scamButton8 = (Button) findViewById(R.id.scam_btn_8);
		scamButton5.setOnClickListener(this);
		scamButton6.setOnClickListener(this);
		scamButton7.setOnClickListener(this);
		scamButton8.setOnClickListener(this);
		scamButton9 = (Button) findViewById(R.id.scam_btn_9);
		scamButton10 = (Button) findViewById(R.id.scam_btn_10);
		scamButton11 = (Button) findViewById(R.id.scam_btn_11);
		// Buttons 9 to 11 are registered in a different order from their lookups; the order has no
		// effect on behaviour.
		scamButton10.setOnClickListener(this);
		scamButton9.setOnClickListener(this);
		scamButton11.setOnClickListener(this);
		scamButton12 = (Button) findViewById(R.id.scam_btn_12);
		scamButton13 = (Button) findViewById(R.id.scam_btn_13);
		scamButton14 = (Button) findViewById(R.id.scam_btn_14);
		scamButton15 = (Button) findViewById(R.id.scam_btn_15);
		scamButton12.setOnClickListener(this);
		scamButton13.setOnClickListener(this);
		scamButton14.setOnClickListener(this);
		scamButton15.setOnClickListener(this);
		scamButton16 = (Button) findViewById(R.id.scam_btn_16);
		scamButton17 = (Button) findViewById(R.id.scam_btn_17);
		scamButton16.setOnClickListener(this);
		scamButton17.setOnClickListener(this);
		scamButton18 = (Button) findViewById(R.id.scam_btn_18);
		scamButton19 = (Button) findViewById(R.id.scam_btn_19);
		scamButton20 = (Button) findViewById(R.id.scam_btn_20);
		scamButton21 = (Button) findViewById(R.id.scam_btn_21);
		scamButton18.setOnClickListener(this);
		scamButton19.setOnClickListener(this);
		scamButton20.setOnClickListener(this);
		scamButton21.setOnClickListener(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_scam);
		initViews();
	}

	/**
	 * type must be a decimal string; only "1" to "21" are passed here. For example, "7" gives
	 * index 6, the zero-based position used by the detail screen.
	 */
	private void openDetail(String type) {
		Intent intent = new Intent(this, SafeCenterDetailActivity.class);
		// The title extra is always empty; the detail screen sets its own title from type.
		intent.putExtra("title", "");
		intent.putExtra("type", type);
		intent.putExtra("index", Integer.parseInt(type) - 1);
		startActivity(intent);
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(this, HelpCenterListActivity.class);
		// Each button id maps to the matching number, so the value passed to openDetail matches
		// the button's position from 1 to 21.
		switch (v.getId()) {
		case R.id.details_back:
			finish();
			break;
		case R.id.scam_btn_1:
			openDetail("1");
			break;
		case R.id.scam_btn_2:
			openDetail("2");
			break;
		case R.id.scam_btn_3:
			openDetail("3");
			break;
		case R.id.scam_btn_4:
			openDetail("4");
			break;
		case R.id.scam_btn_5:
			openDetail("5");
			break;
		case R.id.scam_btn_6:
			openDetail("6");
			break;
		case R.id.scam_btn_7:
			openDetail("7");
			break;
		case R.id.scam_btn_8:
			openDetail("8");
			break;
		case R.id.scam_btn_9:
			openDetail("9");
			break;
		case R.id.scam_btn_10:
			openDetail("10");
			break;
		case R.id.scam_btn_11:
			openDetail("11");
			break;
		case R.id.scam_btn_12:
			openDetail("12");
			break;
		case R.id.scam_btn_13:
			openDetail("13");
			break;
		case R.id.scam_btn_14:
			openDetail("14");
			break;
		case R.id.scam_btn_15:
			openDetail("15");
			break;
		case R.id.scam_btn_16:
			openDetail("16");
			break;
		case R.id.scam_btn_17:
			openDetail("17");
			break;
		case R.id.scam_btn_18:
			openDetail("18");
			break;
		case R.id.scam_btn_19:
			openDetail("19");
			break;
		case R.id.scam_btn_20:
			openDetail("20");
			break;
		case R.id.scam_btn_21:
			openDetail("21");
			break;
		}
	}

}
