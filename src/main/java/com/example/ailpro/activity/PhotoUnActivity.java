/*
 * Shows why a photo failed review, as a grid of twelve icon-and-label pairs. initReasons fills two
 * parallel arrays in which index i of reasonIcons belongs with index i of reasonTexts. initViews
 * then passes both arrays to ReasonAdapter. onCreate runs initReasons first, so the adapter is
 * built from arrays that are already filled.
 */
package com.example.ailpro.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.ailpro.R;
import com.example.ailpro.adapter.ReasonAdapter;

public class PhotoUnActivity extends BaseActivity implements OnClickListener{

	private ImageView backButton;
	private TextView titleView;
	private GridView photoGrid;
	ReasonAdapter adapter;
	
	/**
	 * Both arrays are fixed at 12 entries. Adding a reason means growing both arrays and filling
	 * the same index in each.
	 */
	int[] reasonIcons = new int[12];
	String[] reasonTexts = new String[12];

	private void initViews(){
		backButton = (ImageView) findViewById(R.id.go_back);
		backButton.setOnClickListener(this);
		titleView = (TextView) findViewById(R.id.title_text);
		titleView.setText("未通过审核原因");
		
		photoGrid = (GridView)findViewById(R.id.grideView);
		adapter = new ReasonAdapter(this, reasonTexts, reasonIcons);
		photoGrid.setAdapter(adapter);
	}
	
	private void initReasons(){
		reasonIcons[0] = R.drawable.reason_one;
		reasonIcons[1] = R.drawable.reason_two;
		reasonIcons[2] = R.drawable.reason_three;
		reasonIcons[3] = R.drawable.reason_four;
		reasonIcons[4] = R.drawable.reason_five;
		reasonIcons[5] = R.drawable.reason_six;
		reasonIcons[6] = R.drawable.reason_seven;
		reasonIcons[7] = R.drawable.reason_eight;
		reasonIcons[8] = R.drawable.reason_nine;
		reasonIcons[9] = R.drawable.reason_ten;
		reasonIcons[10] = R.drawable.reason_eleven;
		reasonIcons[11] = R.drawable.reason_twelve;
		
		// Entry 0 reads "not the user's own photo" and is paired with reason_one. Each later text
		// keeps the same position as its icon.
		reasonTexts[0] = "非本人照片";
		reasonTexts[1] = "带联系方式";
		reasonTexts[2] = "合影";
		reasonTexts[3] = "恶搞";
		reasonTexts[4] = "裸露";
		reasonTexts[5] = "浓妆模糊";
		reasonTexts[6] = "年龄不符";
		reasonTexts[7] = "显示不全";
		reasonTexts[8] = "色情";
		reasonTexts[9] = "闪动";
		reasonTexts[10] = "失真";
		reasonTexts[11] = "面部遮掩";
	}
	@Override
	public void onClick(View v) {
		// Only go_back gets a listener in initViews.
		switch (v.getId()) {
		case R.id.safe_center_view:
			startActivity(new Intent(this, SafeCenterActivity.class));
			break;
		case R.id.help_view:
			startActivity(new Intent(this, HelpCenterActivity.class));
			break;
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
		setContentView(R.layout.a_photo_un);
		initReasons();
		initViews();
	}

}
