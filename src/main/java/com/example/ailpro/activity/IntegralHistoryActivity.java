/*
 * Lists the user's score history. onCreate finds the header and list views, then requests page 0
 * of the history, whose reply goes to IntegralHistoryCallback. Only the back button is handled
 * here.
 */
package com.example.ailpro.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.cynonex.util.HttpTask;
import com.example.ailpro.R;

import com.example.ailpro.adapter.ScoreAdapter;
import com.example.ailpro.model.UserInfo;

/**
 * 积分历史界面
 */
public class IntegralHistoryActivity extends BaseActivity implements View.OnClickListener {

	private ImageView backButton;
	private TextView titleText, rightText;
	ListView historyList;
	ScoreAdapter historyAdapter;

	private void initViews() {
		backButton = (ImageView) findViewById( R.id.iv_header_back);
		backButton.setOnClickListener(this);
		titleText = (TextView) findViewById( R.id.tv_header_title);
		rightText = (TextView) findViewById( R.id.tv_header_action);
		// INVISIBLE hides the header action but keeps the space it takes up, unlike GONE.
		rightText.setVisibility(View.INVISIBLE);
		titleText.setText("");
		historyList = (ListView) findViewById(R.id.lv_score);
	}

	/**
	 * 加载历史数据
	 */
	private void loadHistory() {
		// Only page 0 is requested, and the session string is appended as it is.
		new HttpTask(new IntegralHistoryCallback(this),this).execute("http://app.datingsite.example/index.php?c=Score&a=GetScoreList"+ UserInfo.getInstance(this).getSession()+ ("&page=0"));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_header_back:
			finish();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_scorehistory);
		initViews();
		loadHistory();
	}
}
