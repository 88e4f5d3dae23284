/*
 * Shows a list titled 我的梦中情人, with a back button that finishes the activity, and hides the more
 * button in the shared header. initViews binds the shared list layout and attaches a
 * LoveListAdapter created with this activity and a null data argument. Nothing in this class loads
 * data into that adapter.
 */
package com.example.ailpro.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.example.ailpro.R;
import com.example.ailpro.adapter.LoveListAdapter;

public class MyLoveActivity extends BaseActivity implements View.OnClickListener {
	private TextView titleView;
	private ListView listView;
	private ImageView backButton;
	private ImageView moreButton;
	LoveListAdapter adapter;
	

	private void initViews() {
		moreButton = (ImageView) findViewById(R.id.myaccount_img_more);
		backButton = (ImageView) findViewById(R.id.myaccount_img_back);
		// GONE also frees the button's space in the header rather than only hiding it.
		moreButton.setVisibility(View.GONE);
		backButton.setImageResource(R.drawable.img_back);
		backButton.setOnClickListener(this);
		// title view
		titleView = (TextView) findViewById(R.id.title_top);
		titleView.setText("我的梦中情人");
		
		listView = (ListView) findViewById(R.id.list_listview);
		adapter = new LoveListAdapter(this, null);
		listView.setAdapter(adapter);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.myaccount_img_back:
			finish();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_list);
		initViews();
	}

}
