/*
 * Static screen showing the user payment agreement layout, with a fixed title and a back button
 * that finishes the activity.
 */
package com.example.ailpro.activity;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.ailpro.R;

public class PayXyActivity extends BaseActivity implements OnClickListener{

	private ImageView backButton;
	private TextView titleView;
	
	private void initViews(){
		backButton = (ImageView) findViewById(R.id.go_back);
		backButton.setOnClickListener(this);
		titleView = (TextView) findViewById(R.id.title_text);
		titleView.setText("用户支付协议");
	}
	
	@Override
	public void onClick(View v) {
		// Only the back button is registered in initViews, so it is the one click handled here.
		switch (v.getId()) {
		case R.id.go_back:
			finish();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.a_pay_xy);
		initViews();
	}
}
